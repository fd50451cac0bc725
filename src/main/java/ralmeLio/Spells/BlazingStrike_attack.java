/*
 * Animates a line of fire that runs out from the caster and is then cleared. The constructor picks
 * a one-block step from the player's cardinal direction. Each Update call moves the animation on
 * by one stage: stages 0 to 4 push the point one block further out and light any air there, and
 * stage 5 walks the point back and puts the fire out. After stage 5, Update returns true so the
 * owner can discard the attack.
 */
package ralmeLio.Spells;

import me.onCommand.ralmeLio.Function;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.util.Vector;

public class BlazingStrike_attack{
	/**
	 * Both fields hold the same Location object, so each set call moves the shared point, and the
	 * startLocation reads in those calls already include the earlier steps.
	 */
	Location startLocation,newLocation;
	
	/**
	 * Stays (0,0,0) when none of the letters below match, so every stage then works on the
	 * caster's own block.
	 */
	Vector direction = new Vector(0,0,0);
	/**
	 * Stage counter from 0 to 5, so six Update calls run the whole animation.
	 */
	int attackanimationposition = 0;
	public BlazingStrike_attack(Player player){
		startLocation = player.getLocation();
		newLocation = startLocation;

		// Each letter maps to a unit step on X or Z only; for example, N gives -1 on X and E gives
		// -1 on Z, and Y never changes.
		String cardinal = Function.getCardinalDirection(player);
		if(cardinal == "N"){
			direction = new Vector(-1,0,0);
		}
		if(cardinal == "E"){
			direction = new Vector(0,0,-1);
		}
		if(cardinal == "S"){
			direction = new Vector(1,0,0);
		}
		if(cardinal == "W"){
			direction = new Vector(0,0,1);
		}
	}
	/**
	 * Returns true only on the call that runs stage 5; earlier calls move the stage on and return
	 * false.
	 */
	public boolean Update(){
		
		if(attackanimationposition==0){
			World world = startLocation.getWorld();
			// With direction N, a start at X=10 becomes 9 here, and the next stages reach 8, 7, 6
			// and 5 because the start moves too.
			newLocation.setX(startLocation.getX()+direction.getX());
			newLocation.setY(startLocation.getY()+direction.getY());
			newLocation.setZ(startLocation.getZ()+direction.getZ());
			// Only air is replaced, so existing blocks along the path are never overwritten.
			if(world.getBlockAt(newLocation).getType() == Material.AIR){
				world.getBlockAt(newLocation).setType(Material.FIRE);
			}
		}
		if(attackanimationposition==1){
			World world = startLocation.getWorld();
			newLocation.setX(startLocation.getX()+direction.getX());
			newLocation.setY(startLocation.getY()+direction.getY());
			newLocation.setZ(startLocation.getZ()+direction.getZ());
			if(world.getBlockAt(newLocation).getType() == Material.AIR){
				world.getBlockAt(newLocation).setType(Material.FIRE);
			}
		}
		if(attackanimationposition==2){
			World world = startLocation.getWorld();
			newLocation.setX(startLocation.getX()+direction.getX());
			newLocation.setY(startLocation.getY()+direction.getY());
			newLocation.setZ(startLocation.getZ()+direction.getZ());
			if(world.getBlockAt(newLocation).getType() == Material.AIR){
				world.getBlockAt(newLocation).setType(Material.FIRE);
			}
		}
		if(attackanimationposition==3){
			World world = startLocation.getWorld();
			newLocation.setX(startLocation.getX()+direction.getX());
			newLocation.setY(startLocation.getY()+direction.getY());
			newLocation.setZ(startLocation.getZ()+direction.getZ());
			if(world.getBlockAt(newLocation).getType() == Material.AIR){
				world.getBlockAt(newLocation).setType(Material.FIRE);
			}
		}
		if(attackanimationposition==4){
			World world = startLocation.getWorld();
			newLocation.setX(startLocation.getX()+direction.getX());
			newLocation.setY(startLocation.getY()+direction.getY());
			newLocation.setZ(startLocation.getZ()+direction.getZ());
			if(world.getBlockAt(newLocation).getType() == Material.AIR){
				world.getBlockAt(newLocation).setType(Material.FIRE);
			}
		}
		if(attackanimationposition==5){
			World world = startLocation.getWorld();
			// First clears the block reached in stage 4, five steps out, before walking back.
			if(world.getBlockAt(newLocation).getType() == Material.FIRE){
				world.getBlockAt(newLocation).setType(Material.AIR);
			}
			// Each of these five repeats steps the point one block back toward the caster, from
			// four steps out down to the starting block, and only fire is turned back into air.
			newLocation.setX(startLocation.getX()-direction.getX());
			newLocation.setY(startLocation.getY()-direction.getY());
			newLocation.setZ(startLocation.getZ()-direction.getZ());
			if(world.getBlockAt(newLocation).getType() == Material.FIRE){
				world.getBlockAt(newLocation).setType(Material.AIR);
			}
			newLocation.setX(startLocation.getX()-direction.getX());
			newLocation.setY(startLocation.getY()-direction.getY());
			newLocation.setZ(startLocation.getZ()-direction.getZ());
			if(world.getBlockAt(newLocation).getType() == Material.FIRE){
				world.getBlockAt(newLocation).setType(Material.AIR);
			}
			newLocation.setX(startLocation.getX()-direction.getX());
			newLocation.setY(startLocation.getY()-direction.getY());
			newLocation.setZ(startLocation.getZ()-direction.getZ());
			if(world.getBlockAt(newLocation).getType() == Material.FIRE){
				world.getBlockAt(newLocation).setType(Material.AIR);
			}
			newLocation.setX(startLocation.getX()-direction.getX());
			newLocation.setY(startLocation.getY()-direction.getY());
			newLocation.setZ(startLocation.getZ()-direction.getZ());
			if(world.getBlockAt(newLocation).getType() == Material.FIRE){
				world.getBlockAt(newLocation).setType(Material.AIR);
			}
			newLocation.setX(startLocation.getX()-direction.getX());
			newLocation.setY(startLocation.getY()-direction.getY());
			newLocation.setZ(startLocation.getZ()-direction.getZ());
			if(world.getBlockAt(newLocation).getType() == Material.FIRE){
				world.getBlockAt(newLocation).setType(Material.AIR);
			}
		}
		// After this final stage, the shared location sits back on the caster's starting block.
		if(attackanimationposition == 5){
			return true;
		}else{
			attackanimationposition++;
			return false;
		}
	}
}
