/*
 * Places a ring of fire around the spot where a player stood, then clears it after a fixed number
 * of updates. The constructor records that spot. Update is meant to be called repeatedly: the
 * first call lights the ring, the 101st removes it and returns true, and every call before that
 * returns false.
 */
package ralmeLio.Spells;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;

public class FireRing_attack {
	Location startLocation;
	int attackanimationposition = 0;
	List<Block> fire = new ArrayList<Block>();

	public FireRing_attack(Player p){
		startLocation = p.getLocation();
	}

	public boolean Update(){
		if(attackanimationposition == 0) {//setup: a ring of radius 5 around the caster
			World w = startLocation.getWorld();
			for(int x = -5; x <= 5; x++){
				for(int z = -5; z <= 5; z++){
					// Rounding keeps cells whose distance lies from 4.5 up to but not including
					// 5.5. For example, (5,2) gives sqrt 29 ≈ 5.39, which rounds to 5 and is lit,
					// while (4,2) gives ≈ 4.47, which rounds to 4 and is skipped.
					if(Math.round(Math.sqrt(x * x + z * z)) == 5){
						Block b = w.getBlockAt((int) Math.floor(startLocation.getX()) + x, (int) Math.floor(startLocation.getY()), (int) Math.floor(startLocation.getZ()) + z);
						// Only air is set alight and recorded, so the cleanup never touches blocks
						// that were there before.
						if(b.getType() == Material.AIR){
							b.setType(Material.FIRE);
							fire.add(b);
						}
					}
				}
			}
		}
		if(attackanimationposition == 100) {//remove the fire, the attack is finished
			for(Block b : fire){
				if(b.getType() == Material.FIRE) b.setType(Material.AIR);
			}
			return true;
		}
		attackanimationposition++;
		return false;
	}
}
