/*
 * A Runnable that, once run, sets the SelectableItem's label to the text captured at construction.
 */
package auto.atm.widget;

final class SetLabelTask implements Runnable {
    final SelectableItem item;
    final String text;

    SetLabelTask(SelectableItem item, String text) {
        this.item = item;
        this.text = text;
    }

    @Override
    public void run() {
        item.label.setText(text);
    }
}
