// Stand-in for Bukkit's OfflinePlayer (the Bukkit API is not served): the members LifeEssence calls.
package org.bukkit;

import java.util.UUID;

import org.bukkit.entity.Player;

public interface OfflinePlayer {

	UUID getUniqueId();

	Player getPlayer();
}
