package auto.atm.model;

import java.util.ArrayList;

/** Card codes the server shows for one seat. */
public final class CardList extends ArrayList<Integer> {
}
