// Stand-in for the Bukkit API.
package org.bukkit;

public class Location {
	/**
	 * Unlike Bukkit's Location, there is no world and the coordinates cannot change.
	 */
	private final double x, y, z;
	private float yaw, pitch;

	public Location(double x, double y, double z, float yaw, float pitch) {
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public double getX() {
		return x;
	}

	public double getZ() {
		return z;
	}

	public float getYaw() {
		return yaw;
	}

	public float getPitch() {
		return pitch;
	}

	public void setYaw(float yaw) {
		this.yaw = yaw;
	}

	public void setPitch(float pitch) {
		this.pitch = pitch;
	}

	public Location clone() {
		return new Location(x, y, z, yaw, pitch);
	}

	public String toString() {
		return x + " " + y + " " + z + " " + yaw + " " + pitch;
	}
}
