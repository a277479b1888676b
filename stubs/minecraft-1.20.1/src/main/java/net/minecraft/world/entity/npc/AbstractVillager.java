// Stand-in for Minecraft's AbstractVillager: offers built on first use, trading player, trade bookkeeping.
package net.minecraft.world.entity.npc;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.trading.Merchant;
import net.minecraft.world.item.trading.MerchantOffer;
import net.minecraft.world.item.trading.MerchantOffers;
import net.minecraft.world.level.Level;

public abstract class AbstractVillager extends AgeableMob implements Merchant {
    protected MerchantOffers f_35261_;
    private Player tradingPlayer;

    protected AbstractVillager(EntityType<? extends AbstractVillager> type, Level level) { super(type, level); }
    @Override
    public void m_7189_(Player player) { tradingPlayer = player; }
    @Override
    public Player m_7962_() { return tradingPlayer; }
    public boolean m_35306_() { return tradingPlayer != null; }

    @Override
    public MerchantOffers m_6616_() {
        if (f_35261_ == null) {
            f_35261_ = new MerchantOffers();
            m_7604_();
        }
        return f_35261_;
    }

    @Override
    public void m_6996_(MerchantOffer offer) {
        offer.m_45374_();
        m_8058_(offer);
    }

    protected abstract void m_8058_(MerchantOffer offer);

    protected abstract void m_7604_();

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (f_35261_ != null) {
            ListTag offers = new ListTag();
            f_35261_.forEach(offer -> offers.add(offer.m_45358_()));
            // Offers are stored here as a plain list; Minecraft stores a compound holding a
            // "Recipes" list, so the two save formats differ.
            tag.m_128365_("Offers", offers);
        }
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        if (tag.m_128441_("Offers")) {
            f_35261_ = new MerchantOffers();
            for (int i = 0; i < tag.m_128437_("Offers", 10).size(); i++) {
                f_35261_.add(new MerchantOffer(tag.m_128437_("Offers", 10).m_128728_(i)));
            }
        }
    }
}
