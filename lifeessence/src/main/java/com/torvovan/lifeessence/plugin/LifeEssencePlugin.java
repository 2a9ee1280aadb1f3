/*
 * Main plugin class. On enable it builds its managers, sets up configuration, registers the
 * LifeEssence command and the event listeners, and refreshes the task manager's task. It also
 * answers the Agartha interface: name, version and placeholder come from the plugin itself, and
 * website, latest version and developers come from the core manager's plugin info manager. The
 * manager fields stay null until onEnable has run.
 */
package com.torvovan.lifeessence.plugin;

import com.torvovan.lifeessence.command.LifeEssenceCommand;
import com.torvovan.lifeessence.config.ConfigManager;
import com.torvovan.lifeessence.listener.PlayerHealthRegenListener;
import com.torvovan.lifeessence.listener.EntityRegainHealthListener;
import com.torvovan.lifeessence.listener.PlayerHealthMaxChangeListener;
import com.torvovan.lifeessence.listener.PlayerJoinListener;
import com.torvovan.lifeessence.listener.PlayerRespawnListener;
import com.torvovan.lifeessence.manager.config.PlayerConfigManager;
import com.torvovan.lifeessence.manager.plugin.CoreManager;
import com.torvovan.lifeessence.manager.PlayerManager;
import com.torvovan.lifeessence.manager.task.TaskManager;
import com.torvovan.lifeessence.tabcompleter.LifeEssenceTabCompleter;

import core.praya.agarthalib.builder.face.Agartha;
import core.praya.agarthalib.utility.ServerEventUtil;

import java.util.List;

import org.bukkit.command.CommandExecutor;
import org.bukkit.command.TabCompleter;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class LifeEssencePlugin extends JavaPlugin implements Agartha {

    // Attribute
    private final String type = "Free";
    private final String placeholder = "lifeessence";
    private CoreManager coreManager;
    private PlayerManager playerManager;
    private PlayerConfigManager configManager;
    private TaskManager taskManager;

    // Agartha Methode
    public String getPluginName() {
        return this.getName();
    }

    @Override
    public String getPluginType() {
        // Returns the fixed type label, which getPluginLatest also passes to the latest-version
        // lookup.
        return this.type;
    }

    @Override
    public String getPluginVersion() {
        // Read from the plugin's description, which holds the version declared in plugin.yml.
        return this.getDescription().getVersion();
    }

    @Override
    public String getPluginPlaceholder() {
        return this.placeholder;
    }

    @Override
    public String getPluginWebsite() {
        // Depends on initCoreManager having run in onEnable; before that, coreManager is null.
        CoreManager coreManager = this.getCoreManager();

        return coreManager.getPluginInfoManager().getWebsite();
    }

    @Override
    public String getPluginLatest() {
        CoreManager coreManager = this.getCoreManager();

        return coreManager.getPluginInfoManager().getLatestVersion(this.getPluginType());
    }

    @Override
    public List<String> getPluginDevelopers() {
        CoreManager coreManager = this.getCoreManager();

        return coreManager.getPluginInfoManager().getDevelopers();
    }

    // Getter
    public final CoreManager getCoreManager() {
        return this.coreManager;
    }

    public final PlayerManager getPlayerManager() {
        return this.playerManager;
    }

    public final PlayerConfigManager getConfigManager() {
        return this.configManager;
    }

    public final TaskManager getTaskManager() {
        return this.taskManager;
    }

    // Plugin Methode
    @Override
    public void onEnable() {
        // The core manager comes first because the placeholder config setup below and the Agartha
        // info getters read from it.
        initCoreManager();
        initPlayerManager();
        initConfigManager();
        initTaskManager();

        /* Default config setup */
        ConfigManager.getInstance().setup();
        this.getCoreManager().getPlaceholderManager().getPlaceholderConfig().setup();

        // Loads the player health config, which is reached through the player manager created
        // above.
        this.setup();

        // Command and listener registration follow setup, so handlers such as the join listener
        // use managers and config that are already in place.
        this.registerCommands();
        this.registerTabCompleter();
        this.registerListeners();
        // The task refresh runs last, once the managers, config and listeners are all ready.
        this.startServices();
    }

    private final void initCoreManager() {
        this.coreManager = new CoreManager(this);
        this.coreManager.initialize();
    }

    private final void initPlayerManager() {
        this.playerManager = new PlayerManager(this);
    }

    private final void initConfigManager() {
        this.configManager = new PlayerConfigManager(this);
    }

    private final void initTaskManager() {
        this.taskManager = new TaskManager(this);
    }

    private final void setup() {
        // Requires initPlayerManager to have run, since the health config is reached through
        // playerManager.
        this.playerManager.getPlayerHealthManager().getConfig().load();
    }

    private final void startServices() {
        TaskManager taskManager = this.getTaskManager();

        taskManager.getTask().refresh();
    }

    private final void registerCommands() {

        CommandExecutor commandLifeEssence = new LifeEssenceCommand(this);

        // getCommand returns null when the command is not declared in the plugin description, so
        // LifeEssence must be listed there; registerTabCompleter relies on the same entry.
        this.getCommand("LifeEssence").setExecutor(commandLifeEssence);
    }

    private final void registerTabCompleter() {

        TabCompleter tabCompleterLifeEssence = new LifeEssenceTabCompleter(this);

        this.getCommand("LifeEssence").setTabCompleter(tabCompleterLifeEssence);
    }

    private final void registerListeners() {

        // Each listener gets this plugin so it can reach the managers through its getters, and all
        // five are registered through ServerEventUtil.
        Listener eventEntityRegainHealth = new EntityRegainHealthListener(this);
        Listener eventPlayerJoin = new PlayerJoinListener(this);
        Listener eventPlayerRespawn = new PlayerRespawnListener(this);

        Listener eventPlayerHealthRegenChange = new PlayerHealthRegenListener(this);
        Listener eventPlayerHealthMaxChange = new PlayerHealthMaxChangeListener(this);

        ServerEventUtil.registerEvent(this, eventEntityRegainHealth);
        ServerEventUtil.registerEvent(this, eventPlayerJoin);
        ServerEventUtil.registerEvent(this, eventPlayerRespawn);

        ServerEventUtil.registerEvent(this, eventPlayerHealthRegenChange);
        ServerEventUtil.registerEvent(this, eventPlayerHealthMaxChange);
    }

}
