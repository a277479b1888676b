// Stand-in: Minecraft 1.12.2 region file.
package net.minecraft.world.chunk.storage;

import java.io.*;
import java.util.zip.*;

public class RegionFile {
	private final RandomAccessFile file;
	private final int[] offsets = new int[1024];

	public RegionFile(File path) throws IOException {
		file = new RandomAccessFile(path, "rw");
		if (file.length() < 8192) {
			file.setLength(8192);
		} else {
			file.seek(0);
			for (int i = 0; i < 1024; i++) offsets[i] = file.readInt();
		}
	}

	public synchronized DataInputStream func_76704_a(int x, int z) throws IOException {
		// No bounds or sector checks here, unlike Minecraft, which returns null for bad
		// coordinates or data.
		int offset = offsets[x + z * 32];
		if (offset == 0) return null;
		file.seek((long) (offset >> 8) * 4096L);
		int length = file.readInt();
		byte type = file.readByte();
		byte[] data = new byte[length - 1];
		file.readFully(data);
		ByteArrayInputStream in = new ByteArrayInputStream(data);
		return new DataInputStream(new BufferedInputStream(type == 1 ? new GZIPInputStream(in) : new InflaterInputStream(in)));
	}

	public DataOutputStream func_76710_b(int x, int z) {
		return new DataOutputStream(new BufferedOutputStream(new DeflaterOutputStream(new ByteArrayOutputStream() {
			@Override public void close() throws IOException { writeChunk(x, z, toByteArray()); }
		})));
	}

	/** Appends the chunk in fresh sectors at the end of the file and points the offset table at them. */
	private synchronized void writeChunk(int x, int z, byte[] data) throws IOException {
		// Old sectors are never freed, while Minecraft reuses a chunk's own or free sectors.
		int sectors = (data.length + 5 + 4095) / 4096, start = (int) (file.length() / 4096L);
		file.seek(start * 4096L);
		file.writeInt(data.length + 1);
		file.writeByte(2);
		file.write(data);
		file.setLength((start + sectors) * 4096L);
		offsets[x + z * 32] = start << 8 | sectors;
		file.seek((x + z * 32) * 4L);
		file.writeInt(offsets[x + z * 32]);
		file.seek(4096L + (x + z * 32) * 4L);
		file.writeInt((int) (System.currentTimeMillis() / 1000L));
	}

	public boolean func_76709_c(int x, int z) { return offsets[x + z * 32] != 0; }
	public void func_76708_c() throws IOException { file.close(); }
}
