/*
 * Builds a fresh sidebar scoreboard for one player from the current game state and countdown
 * values, then assigns it to that player. updateScoreboard picks the heading and time rows by
 * Main.state, reads the player count from Main.alive, and uses getCount to pad numbers to two
 * digits for the mm:ss display. Each call replaces the player's board rather than editing an
 * existing one.
 */
package de.Drabeza.onevsone.methoden;

import de.Drabeza.onevsone.Data;
import de.Drabeza.onevsone.GameState;
import de.Drabeza.onevsone.Main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;

public class Scoreboard {

    public static void updateScoreboard(Player p) {
        // A new board starts with no objectives, so the lookup below finds nothing and the
        // objective gets registered.
        org.bukkit.scoreboard.Scoreboard sb = Bukkit.getScoreboardManager().getNewScoreboard();
        Objective obj = sb.getObjective("sidebar");

        if (obj == null) {
            obj = sb.registerNewObjective("sidebar", "dummy");
        }

        obj.setDisplayName("     §9§l1vs1    ");
        obj.setDisplaySlot(DisplaySlot.SIDEBAR);


        Score startin = null;
        Score time = null;
        // Two different spacer keys are needed because each sidebar entry name can appear only
        // once.
        Score platzhalter1 = obj.getScore("§a");
        Score platzhalter2 = obj.getScore("§b");
        Score spieler = null;
        int mitspieler = Main.alive.size();
        Score spieleranzahl = obj.getScore("§2§l► §f" + mitspieler + "/" + Data.maxPlayer);

        if (Main.state == GameState.LOBBY) {
            // The lobby shows a waiting message until at least Data.minPlayer players are alive,
            // and the countdown only after that.
            if (Main.alive.size() < Data.minPlayer) {
                startin = obj.getScore("§c§lWarte auf");
                time = obj.getScore("§2§l➜ §fgenug Spieler...");
            } else {
                startin = obj.getScore("§3§lStartet in");
                time = obj.getScore(" §f00:" + getCount(Countdown.lobbyCount));
            }
            spieler = obj.getScore("§a§lSpieler");

            // The sidebar lists higher scores first, so the values 6 down to 2 fix the rows'
            // top-to-bottom order.
            startin.setScore(6);
            time.setScore(5);
            platzhalter1.setScore(4);
            spieler.setScore(3);
            spieleranzahl.setScore(2);

        } else if (Main.state == GameState.WARMUP) {
            startin = obj.getScore("§3§lStartet in");
            time = obj.getScore(" §f00:" + getCount(Countdown.warmupCount));
            spieler = obj.getScore("§a§lVerbleibende Spieler");

            startin.setScore(6);
            time.setScore(5);
            platzhalter1.setScore(4);
            spieler.setScore(3);
            spieleranzahl.setScore(2);

        } else if (Main.state == GameState.INGAME) {
            startin = obj.getScore("§3§lEndet in");

            // Splits seconds into minutes by repeated subtraction: 125 gives min 2 and sec 5,
            // shown as "02:05".
            if (Countdown.ingameCount >= 60) {
                int min = 0;
                int sec = Countdown.ingameCount;
                while (sec >= 60) {
                    sec = (sec - 60);
                    min = min + 1;
                }
                String rMin = getCount(min);
                String rSec = getCount(sec);
                time = obj.getScore(" §f" + rMin + ":" + rSec);

            } else {
                // Under 60 seconds the minutes part is the fixed "00".
                time = obj.getScore(" §f00:" + getCount(Countdown.ingameCount));
            }

            spieler = obj.getScore("§a§lVerbleibende Spieler");

            startin.setScore(6);
            time.setScore(5);
            platzhalter1.setScore(4);
            spieler.setScore(3);
            spieleranzahl.setScore(2);

        } else if (Main.state == GameState.RESTARTING) {
            startin = obj.getScore("§c§lRestart in");
            time = obj.getScore(" §f00:" + getCount(Countdown.restartCount));
            // Only these four rows get a score here, and the player-count rows are left without
            // one.
            platzhalter1.setScore(6);
            startin.setScore(5);
            time.setScore(4);
            platzhalter2.setScore(3);
        }

        p.setScoreboard(sb);
    }

    /**
     * Pads values below ten with a leading zero: 7 becomes "07", while 42 stays "42".
     */
    public static String getCount(int count) {
        if (count < 10) {
            return "0" + count;
        }
        return "" + count;
    }

}
