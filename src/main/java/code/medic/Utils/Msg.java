/*
 * Turns "&" color codes in a message into Minecraft chat formatting codes.
 */
package code.medic.Utils;

import org.bukkit.ChatColor;

public class Msg {
    public static String Color(String message){
        return ChatColor.translateAlternateColorCodes('&', message);
    }
}
