/*
 * One ice cage around a targeted block, advanced by repeated Update calls. The constructor fixes
 * the target block, up to 50 blocks away. The first Update builds two 12-block rings of ICE one
 * and two blocks above it, replacing only air or long grass. The 201st call clears the cells that
 * are still ICE and returns true so that WaterJail removes the attack.
 */
package ralmeLio.Spells;

import java.util.Set;

import me.onCommand.ralmeLio.Main;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;

public class WaterJail_attack {
	Location startLocation;
	/**
	 * Set to the same object as startLocation, so every drawcircle or removecircle call moves
	 * startLocation as well.
	 */
	Location newLocation;
	/**
	 * Counts Update calls: 0 triggers setup and 200 triggers teardown.
	 */
	int attackanimationposition = 0;
	/**
	 * Copied from the target at setup, before drawcircle moves the shared Location. The values
	 * stay null until the first Update, so calling drawcircle earlier fails.
	 */
	Double x,y,z;
	
	public WaterJail_attack(Player p){
		startLocation = p.getTargetBlock((Set<Material>) null, 50).getLocation();
		newLocation = startLocation;
	}
	
	public boolean Update(Main plugin){
		if(attackanimationposition == 0) {//setup
			World w = startLocation.getWorld();
			x = startLocation.getX();
			y = startLocation.getY();
			z = startLocation.getZ();
			drawcircle(w,1,Material.ICE);
			drawcircle(w,2,Material.ICE);
		}
		// Each call that does not finish adds 1, so call n sees n-1 and the 201st call reaches
		// 200. It returns true without counting further.
		if(attackanimationposition == 200) {//remove the blocks, the attack is finished
			World w = startLocation.getWorld();
			removecircle(w,1,Material.ICE);
			removecircle(w,2,Material.ICE);
			return true;
		}
		attackanimationposition++;
		return false;
	}
	
	/**
	 * Writes one layer at y+height: three cells on each side, at z±2 for x-1..x+1 and at x±2 for
	 * z-1..z+1. The corners and the 3x3 centre stay open. For a target at (10,64,10) with height
	 * 1, the cells include (9,65,12), (10,65,12) and (11,65,12). A cell is filled only if it holds
	 * AIR or LONG_GRASS, so other blocks are left standing.
	 */
	public void drawcircle(World w, int height, Material m){
		newLocation.setX(x-1);
		newLocation.setY(height + y);
		newLocation.setZ(2 + z);
		if(w.getBlockAt(newLocation).getType() == Material.AIR||w.getBlockAt(newLocation).getType() == Material.LONG_GRASS) w.getBlockAt(newLocation).setType(m);
		
		newLocation.setX(0 + x);
		newLocation.setY(height + y);
		newLocation.setZ(2 + z);
		if(w.getBlockAt(newLocation).getType() == Material.AIR||w.getBlockAt(newLocation).getType() == Material.LONG_GRASS) w.getBlockAt(newLocation).setType(m);
		
		newLocation.setX(1 + x);
		newLocation.setY(height + y);
		newLocation.setZ(2 + z);
		if(w.getBlockAt(newLocation).getType() == Material.AIR||w.getBlockAt(newLocation).getType() == Material.LONG_GRASS) w.getBlockAt(newLocation).setType(m);

		newLocation.setX(x - 1);
		newLocation.setY(height + y);
		newLocation.setZ(z - 2);
		if(w.getBlockAt(newLocation).getType() == Material.AIR||w.getBlockAt(newLocation).getType() == Material.LONG_GRASS) w.getBlockAt(newLocation).setType(m);

		newLocation.setX(0 + x);
		newLocation.setY(height + y);
		newLocation.setZ(z - 2);
		if(w.getBlockAt(newLocation).getType() == Material.AIR||w.getBlockAt(newLocation).getType() == Material.LONG_GRASS) w.getBlockAt(newLocation).setType(m);
		
		newLocation.setX(1 + x);
		newLocation.setY(height + y);
		newLocation.setZ(z - 2);
		if(w.getBlockAt(newLocation).getType() == Material.AIR||w.getBlockAt(newLocation).getType() == Material.LONG_GRASS) w.getBlockAt(newLocation).setType(m);

		newLocation.setX(x - 2);
		newLocation.setY(height + y);
		newLocation.setZ(z - 1);
		if(w.getBlockAt(newLocation).getType() == Material.AIR||w.getBlockAt(newLocation).getType() == Material.LONG_GRASS) w.getBlockAt(newLocation).setType(m);
		
		newLocation.setX(x - 2);
		newLocation.setY(height + y);
		newLocation.setZ(0 + z);
		if(w.getBlockAt(newLocation).getType() == Material.AIR||w.getBlockAt(newLocation).getType() == Material.LONG_GRASS) w.getBlockAt(newLocation).setType(m);
		
		newLocation.setX(x - 2);
		newLocation.setY(height + y);
		newLocation.setZ(1 + z);
		if(w.getBlockAt(newLocation).getType() == Material.AIR||w.getBlockAt(newLocation).getType() == Material.LONG_GRASS) w.getBlockAt(newLocation).setType(m);
		
		newLocation.setX(2 + x);
		newLocation.setY(height + y);
		newLocation.setZ(z - 1);
		if(w.getBlockAt(newLocation).getType() == Material.AIR||w.getBlockAt(newLocation).getType() == Material.LONG_GRASS) w.getBlockAt(newLocation).setType(m);
		
		newLocation.setX(2 + x);
		newLocation.setY(height + y);
		newLocation.setZ(0 + z);
		if(w.getBlockAt(newLocation).getType() == Material.AIR||w.getBlockAt(newLocation).getType() == Material.LONG_GRASS) w.getBlockAt(newLocation).setType(m);
		
		newLocation.setX(2 + x);
		newLocation.setY(height + y);
		newLocation.setZ(1 + z);
		if(w.getBlockAt(newLocation).getType() == Material.AIR||w.getBlockAt(newLocation).getType() == Material.LONG_GRASS) w.getBlockAt(newLocation).setType(m);
	}
	
	/**
	 * Visits the same 12 cells as drawcircle and turns a cell to AIR only if it still holds m. A
	 * cell changed to something else since setup is kept.
	 */
	public void removecircle(World w, int height, Material m){
		newLocation.setX(x-1);
		newLocation.setY(height + y);
		newLocation.setZ(2 + z);
		if(w.getBlockAt(newLocation).getType() == m) w.getBlockAt(newLocation).setType(Material.AIR);
		
		newLocation.setX(0 + x);
		newLocation.setY(height + y);
		newLocation.setZ(2 + z);
		if(w.getBlockAt(newLocation).getType() == m) w.getBlockAt(newLocation).setType(Material.AIR);
		
		newLocation.setX(1 + x);
		newLocation.setY(height + y);
		newLocation.setZ(2 + z);
		if(w.getBlockAt(newLocation).getType() == m) w.getBlockAt(newLocation).setType(Material.AIR);

		newLocation.setX(x - 1);
		newLocation.setY(height + y);
		newLocation.setZ(z - 2);
		if(w.getBlockAt(newLocation).getType() == m) w.getBlockAt(newLocation).setType(Material.AIR);

		newLocation.setX(0 + x);
		newLocation.setY(height + y);
		newLocation.setZ(z - 2);
		if(w.getBlockAt(newLocation).getType() == m) w.getBlockAt(newLocation).setType(Material.AIR);
		
		newLocation.setX(1 + x);
		newLocation.setY(height + y);
		newLocation.setZ(z - 2);
		if(w.getBlockAt(newLocation).getType() == m) w.getBlockAt(newLocation).setType(Material.AIR);

		newLocation.setX(x - 2);
		newLocation.setY(height + y);
		newLocation.setZ(z - 1);
		if(w.getBlockAt(newLocation).getType() == m) w.getBlockAt(newLocation).setType(Material.AIR);
		
		newLocation.setX(x - 2);
		newLocation.setY(height + y);
		newLocation.setZ(0 + z);
		if(w.getBlockAt(newLocation).getType() == m) w.getBlockAt(newLocation).setType(Material.AIR);
		
		newLocation.setX(x - 2);
		newLocation.setY(height + y);
		newLocation.setZ(1 + z);
		if(w.getBlockAt(newLocation).getType() == m) w.getBlockAt(newLocation).setType(Material.AIR);
		
		newLocation.setX(2 + x);
		newLocation.setY(height + y);
		newLocation.setZ(z - 1);
		if(w.getBlockAt(newLocation).getType() == m) w.getBlockAt(newLocation).setType(Material.AIR);
		
		newLocation.setX(2 + x);
		newLocation.setY(height + y);
		newLocation.setZ(0 + z);
		if(w.getBlockAt(newLocation).getType() == m) w.getBlockAt(newLocation).setType(Material.AIR);
		
		newLocation.setX(2 + x);
		newLocation.setY(height + y);
		newLocation.setZ(1 + z);
		if(w.getBlockAt(newLocation).getType() == m) w.getBlockAt(newLocation).setType(Material.AIR);
	}
}
