// Stand-in: Minecraft 1.12.2 NBT stream reader/writer (named root compound, optionally gzipped).
package net.minecraft.nbt;

import java.io.*;
import java.util.zip.*;

public class CompressedStreamTools {
	/**
	 * No size limit, unlike the real method, which reads through a size tracker.
	 */
	public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException { return read(in); }

	private static NBTTagCompound read(DataInput in) throws IOException {
		if (in.readByte() != 10) throw new IOException("Root tag must be a compound");
		in.readUTF();
		NBTTagCompound tag = new NBTTagCompound();
		tag.read(in);
		return tag;
	}

	public static void func_74800_a(NBTTagCompound tag, DataOutput out) throws IOException {
		out.writeByte(10);
		out.writeUTF("");
		tag.write(out);
	}

	public static NBTTagCompound func_74796_a(InputStream in) throws IOException {
		try (DataInputStream data = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
			return read(data);
		}
	}

	public static void func_74799_a(NBTTagCompound tag, OutputStream out) throws IOException {
		try (DataOutputStream data = new DataOutputStream(new GZIPOutputStream(out))) {
			func_74800_a(tag, data);
		}
	}
}
