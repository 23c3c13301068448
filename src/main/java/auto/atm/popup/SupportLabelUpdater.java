/*
 * Fills the contact lines of SupportInfoPanel with the current support info and restacks them
 * under the notice, using one layout for partner id 10 and another for every other id. Running it
 * again reapplies the text and positions from the latest values.
 */
package auto.atm.popup;

/**
 * Refreshes the contact lines. For partner id 10 the customer care line is hidden and the other two are
 * renumbered 1 and 2.
 */
final class SupportLabelUpdater implements Runnable {
    final SupportInfoPanel panel;

    SupportLabelUpdater(final SupportInfoPanel panel) {
        this.panel = panel;
    }

    @Override
    public final void run() {
        try {
            if (panel.parent.game.settings.getPartnerId() != 10) {
                panel.customerCareLabel.setVisible(true);
                panel.fanpageLabel.setVisible(true);
                panel.mailLabel.setVisible(true);
                // These positions repeat the panel constructor's, restoring the three-line stack
                // if an earlier run hid the first line.
                panel.customerCareLabel.setPosition(panel.getWidth() / 2.0F - panel.customerCareLabel.getWidth() / 2.0F, panel.noticeLabel.getY(4) - panel.customerCareLabel.getPrefHeight() - 100.0F);
                panel.fanpageLabel.setPosition(panel.getWidth() / 2.0F - panel.customerCareLabel.getWidth() / 2.0F, panel.customerCareLabel.getY() - panel.fanpageLabel.getPrefHeight() - 30.0F);
                panel.mailLabel.setPosition(panel.getWidth() / 2.0F - panel.fanpageLabel.getWidth() / 2.0F, panel.fanpageLabel.getY() - panel.mailLabel.getPrefHeight() - 30.0F);
                panel.customerCareLabel.setText("1. Chăm sóc khách hàng: " + panel.parent.game.supportInfo.getCustomerCare());
                panel.fanpageLabel.setText("2. Fanpage: " + panel.parent.game.supportInfo.getFanpage());
                // layout() refreshes the glyph layout now, so the heights read below match the new
                // text rather than the old.
                panel.fanpageLabel.layout();
                panel.mailLabel.setText("3. Mail hỗ trợ: " + panel.parent.game.supportInfo.getMail());
                panel.mailLabel.layout();
                // Replaces the y set above with a gap measured from the actual text heights:
                // fanpage at y 400 with glyph heights 40 and 40 puts mail at 400 - 40 - 40 - 5 =
                // 315.
                panel.mailLabel.setY(panel.fanpageLabel.getY() - panel.fanpageLabel.getGlyphLayout().height - panel.mailLabel.getGlyphLayout().height - 5.0F);
            } else {
                panel.customerCareLabel.setVisible(false);
                panel.fanpageLabel.setVisible(true);
                panel.mailLabel.setVisible(true);
                // Fanpage takes the first slot: the gap under the notice uses the hidden line's
                // preferred height and 60 instead of 100, moving it up.
                panel.fanpageLabel.setPosition(panel.getWidth() / 2.0F - panel.fanpageLabel.getWidth() / 2.0F, panel.noticeLabel.getY(4) - panel.customerCareLabel.getPrefHeight() - 60.0F);
                panel.mailLabel.setPosition(panel.getWidth() / 2.0F - panel.fanpageLabel.getWidth() / 2.0F, panel.fanpageLabel.getY() - panel.mailLabel.getPrefHeight() - 10.0F);
                // The hidden label still gets its text, so it is current if the partner id changes.
                panel.customerCareLabel.setText("1. Chăm sóc khách hàng: " + panel.parent.game.supportInfo.getCustomerCare());
                panel.fanpageLabel.setText("1. Fanpage: " + panel.parent.game.supportInfo.getFanpage());
                panel.fanpageLabel.layout();
                panel.mailLabel.setText("2. Mail hỗ trợ: " + panel.parent.game.supportInfo.getMail());
                panel.mailLabel.layout();
                panel.mailLabel.setY(panel.fanpageLabel.getY() - panel.fanpageLabel.getGlyphLayout().height - panel.mailLabel.getGlyphLayout().height - 5.0F);
            }

        } catch (Exception e) {
            // Any exception is printed and the run ends; the labels keep whatever was set before
            // the failure.
            e.printStackTrace();
        }

    }
}
