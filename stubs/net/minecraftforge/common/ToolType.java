// Stand-in for Forge's ToolType.
package net.minecraftforge.common;

public final class ToolType {
	public static final ToolType AXE = new ToolType(), PICKAXE = new ToolType(), HOE = new ToolType();
}
