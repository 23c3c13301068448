/*
 * Builds the contact page of the support popup: a centred header, a notice and three numbered
 * lines for customer care, fanpage and mail, stacked downward from the top. Here the lines hold
 * only their prefixes; SupportLabelUpdater later appends the loaded values, restacks the lines and
 * may hide the first. The customer care and fanpage lines carry the click handlers that copy the
 * contact and open the fanpage.
 */
package auto.atm.popup;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import auto.atm.core.Assets;

import com.badlogic.gdx.graphics.Color;

final class SupportInfoPanel extends Group {

    private Label headerLabel;
    /**
     * Package-private so SupportLabelUpdater and the click handlers can reach these labels.
     */
    Label noticeLabel;
    Label customerCareLabel;
    Label fanpageLabel;
    Label mailLabel;
    final SupportPopup parent;

    public SupportInfoPanel(final SupportPopup parent) {
        super();
        this.parent = parent;
        setSize(1384.0F, 808.0F);

        headerLabel = new Label("Hỗ trợ 24/7/365", Assets.getInstance().bodyFont);
        headerLabel.setWidth(getWidth());
        // Align 1 centres the header across the full 1384 width; y 728 puts it 80 below the top.
        headerLabel.setAlignment(1);
        headerLabel.setPosition(0.0F, getHeight() - 80.0F);
        headerLabel.setWrap(true);
        addActor(headerLabel);

        noticeLabel = new Label("Để được hỗ trợ, các bạn vui lòng liên hệ các kênh chăm sóc khách hàng sau:", Assets.getInstance().bodyFont);
        noticeLabel.setWidth(getWidth() - 80.0F);
        noticeLabel.setColor(Color.WHITE);
        // Width 1304 centred in 1384 gives x = 692 - 652 = 40, the same left margin that each line
        // below uses.
        noticeLabel.setPosition(getWidth() / 2.0F - noticeLabel.getWidth() / 2.0F, getHeight() - 130.0F);
        noticeLabel.setAlignment(10);
        noticeLabel.setWrap(true);
        addActor(noticeLabel);

        customerCareLabel = new Label("1. Chăm sóc khách hàng: ", Assets.getInstance().bodyFont);
        customerCareLabel.addListener(new CopyContactListener(this, parent));
        customerCareLabel.setWidth(getWidth() - 80.0F);
        customerCareLabel.setColor(Color.WHITE);
        // getY(4) is the notice's bottom edge, so this line's top sits 100 below that edge.
        customerCareLabel.setPosition(getWidth() / 2.0F - customerCareLabel.getWidth() / 2.0F, noticeLabel.getY(4) - customerCareLabel.getPrefHeight() - 100);
        customerCareLabel.setAlignment(10);
        customerCareLabel.setWrap(true);
        addActor(customerCareLabel);

        fanpageLabel = new Label("2. Fanpage: ", Assets.getInstance().bodyFont);
        fanpageLabel.addListener(new OpenFanpageListener(this, parent));
        fanpageLabel.setWidth(getWidth() - 80.0F);
        fanpageLabel.setColor(Color.WHITE);
        // x uses customerCareLabel's width, which equals this label's 1304, so it still comes to
        // 40.
        fanpageLabel.setPosition(getWidth() / 2.0F - customerCareLabel.getWidth() / 2.0F, customerCareLabel.getY() - fanpageLabel.getPrefHeight() - 30.0F);
        fanpageLabel.setAlignment(10);
        fanpageLabel.setWrap(true);
        addActor(fanpageLabel);

        mailLabel = new Label("3. Mail hỗ trợ: ", Assets.getInstance().bodyFont);
        mailLabel.setWidth(getWidth() - 80.0F);
        mailLabel.setColor(Color.WHITE);
        mailLabel.setPosition(getWidth() / 2.0F - fanpageLabel.getWidth() / 2.0F, fanpageLabel.getY() - mailLabel.getPrefHeight() - 30.0F);
        mailLabel.setAlignment(10);
        mailLabel.setWrap(true);
        addActor(mailLabel);
    }
}
