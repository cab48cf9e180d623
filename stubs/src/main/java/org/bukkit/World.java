// Bukkit stand-in.
package org.bukkit;

/**
 * Declares only playSound, unlike Bukkit's World, which has many more methods.
 */
public interface World { void playSound(Location location, Sound sound, float volume, float pitch); }
