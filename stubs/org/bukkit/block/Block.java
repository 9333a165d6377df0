// Stand-in for the Bukkit API.
package org.bukkit.block;

public class Block {

	private final int typeId;
	private final Object state;

	public Block(int typeId, Object state) {
		this.typeId = typeId;
		this.state = state;
	}

	public int getTypeId() {
		return typeId;
	}

	/**
	 * Returns the given object as is, where Bukkit returns a BlockState.
	 */
	public Object getState() {
		return state;
	}
}
