// Stand-in for Minecraft's Merchant.
package net.minecraft.world.item.trading;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public interface Merchant {
    void m_7189_(Player player);

    Player m_7962_();

    MerchantOffers m_6616_();

    void m_6996_(MerchantOffer offer);

    boolean m_7826_();

    /** Opens the trading screen: the player now trades with this merchant. */
    default void m_45301_(Player player, Component title, int level) {
        if (!m_6616_().isEmpty()) { player.f_36096_ = this; }
    }
}
