/*
 * Restores each player's saved health build from a .dat file named by his UUID in the folder at
 * "Path_Folder_Data_Player". The build is handed to the player health manager, and then the player
 * is marked as loaded. load does this for every online player, and loadPlayer does it for one
 * player, for example an offline one.
 */
package com.torvovan.lifeessence.config.player;

import api.praya.lifeessence.builder.main.PlayerHealthBuild;

import com.torvovan.lifeessence.handler.base.AbstractManager;
import com.torvovan.lifeessence.manager.PlayerHealthManager;
import com.torvovan.lifeessence.manager.plugin.DataManager;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import core.praya.agarthalib.utility.FileUtil;
import core.praya.agarthalib.utility.PlayerUtil;

import java.io.File;

import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

public class PlayerHealthConfig extends AbstractManager {
	
	public PlayerHealthConfig(LifeEssencePlugin plugin) {
		super(plugin);
	}
	
	public final void load() {
		for (Player player : PlayerUtil.getOnlinePlayers()) {
			this.loadPlayer(player);
		}
	}
	
	/*
	 * Reads the health build that PlayerHealthBuild.save wrote for the player, if there is one
	 */
	public final void loadPlayer(OfflinePlayer player) {
		final PlayerHealthManager playerHealthManager = this.plugin.getPlayerManager().getPlayerHealthManager();
		final DataManager dataManager = this.plugin.getCoreManager().getDataManager();
		// The file is <folder>/<uuid>.dat, the same name the persistence test checks under
		// plugins/LifeEssence/data/player.
		final String path = dataManager.getPath("Path_Folder_Data_Player") + File.separator + player.getUniqueId() + ".dat";
		final File file = FileUtil.getFile(this.plugin, path);
		
		// The stored object is cast to String, the form that PlayerHealthBuild.deserialize parses.
		playerHealthManager.addHealthBuild(PlayerHealthBuild.deserialize((String) FileUtil.readObjectSilent(file)));
		// The mark comes after addHealthBuild, so once a player is marked, his build is already in
		// the manager.
		playerHealthManager.markDataLoaded(player);
	}
}
