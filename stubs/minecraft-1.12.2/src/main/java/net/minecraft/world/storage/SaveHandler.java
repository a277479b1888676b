// Stand-in for Minecraft 1.12.2's save folder of one world, with its level.dat.
package net.minecraft.world.storage;

import java.io.*;
import net.minecraft.nbt.*;
import net.minecraft.world.gen.structure.template.*;

public class SaveHandler implements ISaveHandler {
    private final File dir;
    private final TemplateManager templates = new TemplateManager();

    public SaveHandler(File dir) { this.dir = dir; dir.mkdirs(); }

    @Override public File func_75765_b() { return dir; }
    @Override public TemplateManager func_186340_h() { return templates; }

    public WorldInfo func_75757_d() {
        File file = new File(dir, "level.dat");
        if (!file.exists()) return null;
        try (FileInputStream in = new FileInputStream(file)) {
            return new WorldInfo(CompressedStreamTools.func_74796_a(in).func_74775_l("Data"));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void func_75761_a(WorldInfo info) {
        NBTTagCompound root = new NBTTagCompound();
        root.func_74782_a("Data", info.write());
        try (FileOutputStream out = new FileOutputStream(new File(dir, "level.dat"))) {
            CompressedStreamTools.func_74799_a(root, out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
