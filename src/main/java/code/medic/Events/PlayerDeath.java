package code.medic.Events;

import code.medic.Utils.Config;
import code.medic.Utils.Msg;
import code.medic.Utils.VaultAPI;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

public class PlayerDeath implements Listener {

    /**
     * Withdraws DeathFee from the player who died. Only when the withdrawal succeeds is PayFee sent,
     * with <a> replaced by the amount.
     */
    @EventHandler
    public void onDeath(PlayerDeathEvent event) {
        Player player = event.getEntity();
        double fee = Config.get().getDouble("DeathFee");
        if (VaultAPI.getEconomy().withdrawPlayer(player, fee).transactionSuccess()) {
            player.sendMessage(Msg.Color(Config.get().getString("PayFee").replace("<a>", String.valueOf(fee))));
        }
    }
}
