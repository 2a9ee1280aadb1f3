/*
 * Cancels health regeneration that players get from being satiated, and leaves other regain
 * reasons and non-player entities untouched.
 */
package com.torvovan.lifeessence.listener;

import com.torvovan.lifeessence.handler.base.AbstractListener;
import com.torvovan.lifeessence.plugin.LifeEssencePlugin;

import core.praya.agarthalib.utility.EntityUtil;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityRegainHealthEvent;

public class EntityRegainHealthListener extends AbstractListener implements Listener {

    public EntityRegainHealthListener(LifeEssencePlugin plugin) {
        super(plugin);
    }

    /**
     * LOWEST priority makes this handler run before the other handlers for this event, so later
     * handlers already see the cancellation.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void cancelSatiatedRegen(EntityRegainHealthEvent event) {

        Entity entity = event.getEntity();

        // Bukkit still delivers cancelled events to this handler because ignoreCancelled is not
        // set, so this check skips them.
        if (!event.isCancelled()) {

            if (EntityUtil.isPlayer(entity)) {

                EntityRegainHealthEvent.RegainReason reason = event.getRegainReason();

                if (reason.equals(EntityRegainHealthEvent.RegainReason.SATIATED)) {

                    event.setCancelled(true);
                }
            }
        }
    }

}
