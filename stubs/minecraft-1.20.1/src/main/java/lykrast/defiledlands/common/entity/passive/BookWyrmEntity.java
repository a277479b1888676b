// Stand-in for the book wyrm's mod entity: a breedable wyrm, golden or not.
package lykrast.defiledlands.common.entity.passive;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.Level;

public class BookWyrmEntity extends Animal {
    public static final EntityType<BookWyrmEntity> TYPE = EntityType.Builder.<BookWyrmEntity>m_20704_(BookWyrmEntity::new, MobCategory.CREATURE).m_20699_(0.9F, 0.7F).m_20712_("defiledlands:book_wyrm");
    private boolean golden;

    public BookWyrmEntity(EntityType<? extends BookWyrmEntity> type, Level level) { super(type, level); }
    public boolean isGolden() { return golden; }
    public void setGolden(boolean golden) { this.golden = golden; }
    public BookWyrmEntity getBreedOffspring(ServerLevel level, AgeableMob partner) { return TYPE.m_20615_(level); }
    @Override
    public AgeableMob m_142606_(ServerLevel level, AgeableMob partner) { return getBreedOffspring(level, partner); }

    @Override
    protected void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128379_("Golden", golden);
    }

    @Override
    protected void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        golden = tag.m_128471_("Golden");
    }
}
