/*
 * An empty final class with no fields or methods to hold data.
 */
package auto.atm.model;

public final class UserInfo {
}
