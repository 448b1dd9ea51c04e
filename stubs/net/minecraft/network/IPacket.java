// Stand-in for Minecraft's IPacket (no networking here).
package net.minecraft.network;

public interface IPacket<T extends INetHandler> {
}
