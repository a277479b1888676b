// Stand-in: Minecraft 1.12.2 saved data store.
package net.minecraft.world.storage;

import java.io.*;
import java.util.*;
import net.minecraft.nbt.*;

public class MapStorage {
	private final File dir;
	private final Map<String, WorldSavedData> loaded = new HashMap<>();

	public MapStorage(File dir) { this.dir = dir; }

	public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String id) {
		WorldSavedData data = loaded.get(id);
		if (data != null) return data;
		File file = new File(dir, id + ".dat");
		if (!file.exists()) return null;
		try (FileInputStream in = new FileInputStream(file)) {
			data = type.getConstructor(String.class).newInstance(id);
			data.func_76184_a(CompressedStreamTools.func_74796_a(in).func_74775_l("data"));
		} catch (IOException e) {
			// A failed read throws here, while Minecraft's MapStorage prints the exception
			// instead.
			throw new UncheckedIOException(e);
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException("Could not create " + type, e);
		}
		loaded.put(id, data);
		return data;
	}

	public void func_75745_a(String id, WorldSavedData data) { loaded.put(id, data); }

	public void func_75744_a() {
		for (WorldSavedData data : loaded.values()) {
			if (!data.func_76188_b()) continue;
			NBTTagCompound root = new NBTTagCompound();
			root.func_74782_a("data", data.func_189551_b(new NBTTagCompound()));
			dir.mkdirs();
			try (FileOutputStream out = new FileOutputStream(new File(dir, data.field_76190_i + ".dat"))) {
				CompressedStreamTools.func_74799_a(root, out);
			} catch (IOException e) {
				// Minecraft prints a failed write instead of throwing.
				throw new UncheckedIOException(e);
			}
			data.func_76186_a(false);
		}
	}
}
