package me.onCommand.ralmeLio;

import org.bukkit.entity.Player;

public class Function {

	// the quarter the player's yaw faces: N is -X (yaw 90), E is -Z (yaw 180), S is +X (yaw 270), W is +Z (yaw 0)
	public static String getCardinalDirection(Player player) {
		double rotation = (player.getLocation().getYaw() % 360 + 360) % 360;
		if (rotation >= 45 && rotation < 135) {
			return "N";
		}
		if (rotation >= 135 && rotation < 225) {
			return "E";
		}
		if (rotation >= 225 && rotation < 315) {
			return "S";
		}
		return "W";
	}
}
