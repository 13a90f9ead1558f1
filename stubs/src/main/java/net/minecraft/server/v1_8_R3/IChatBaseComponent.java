// Stand-in for the Spigot 1.8.8 server: a chat text as the client gets it.
package net.minecraft.server.v1_8_R3;

public interface IChatBaseComponent {
}
