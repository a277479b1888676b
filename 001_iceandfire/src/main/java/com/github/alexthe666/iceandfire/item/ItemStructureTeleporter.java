/*
 * Wraps one LocatableStructure in a single item and uses it to start a StructureSearch. On use,
 * only the branch where field_72995_K is false does any work: it checks the player, sets a
 * cooldown and passes the player, the structure and func_70093_af() to StructureSearch.start.
 * SUCCESS or FAIL is then reported from that call's result.
 */
package com.github.alexthe666.iceandfire.item;

import com.github.alexthe666.iceandfire.event.StructureSearch;
import com.github.alexthe666.iceandfire.world.LocatableStructure;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.client.resources.I18n;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Creative-only item: right-click to start a search for its configured
 * {@link LocatableStructure}.
 *
 * <p>Backs onto {@link StructureSearch} for the actual search. Lang keys are
 * derived from the wrapped structure id. Whether the player is sneaking is
 * passed on to
 * {@link StructureSearch#start(EntityPlayerMP, LocatableStructure, boolean)}.</p>
 */
public final class ItemStructureTeleporter extends ItemGeneric {

    /**
     * Set on this item just before each search starts; because func_185141_a is checked first, a
     * true result there makes use fail before any search.
     */
    private static final int COOLDOWN_TICKS = 20;

    private final LocatableStructure structure;

    public ItemStructureTeleporter(LocatableStructure structure) {
        // Both names come from the structure id: for an id "x" they become x_teleporter and
        // iceandfire.x_teleporter.
        super(structure.getId() + "_teleporter",
                "iceandfire." + structure.getId() + "_teleporter");
        this.structure = structure;
        this.func_77625_d(1);
    }

    @Override
    @SideOnly(Side.CLIENT)
    public void func_77624_a(ItemStack stack, @Nullable World world, List<String> tooltip, ITooltipFlag flag) {
        tooltip.add(TextFormatting.GRAY + I18n.func_135052_a("item.iceandfire.structure_teleporter.tooltip"));
        tooltip.add(TextFormatting.DARK_GRAY + I18n.func_135052_a("item.iceandfire.structure_teleporter.tooltip.sneak"));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
        ItemStack stack = player.func_184586_b(hand);
        // Returns SUCCESS without searching or setting a cooldown.
        if (world.field_72995_K) {
            return new ActionResult<>(EnumActionResult.SUCCESS, stack);
        }
        // The later cast to EntityPlayerMP relies on this instanceof check.
        if (!(player instanceof EntityPlayerMP) || player.func_184811_cZ().func_185141_a(this)) {
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }
        // When field_75098_d is false the player gets the creative_only message, and no cooldown
        // is set.
        if (!player.field_71075_bZ.field_75098_d) {
            player.func_145747_a(new TextComponentTranslation("message.iceandfire.structure_teleporter.creative_only"));
            return new ActionResult<>(EnumActionResult.FAIL, stack);
        }
        // Set before the search, so it applies even when start returns false.
        player.func_184811_cZ().func_185145_a(this, COOLDOWN_TICKS);
        boolean started = StructureSearch.start((EntityPlayerMP) player, structure, player.func_70093_af());
        return new ActionResult<>(started ? EnumActionResult.SUCCESS : EnumActionResult.FAIL, stack);
    }
}
