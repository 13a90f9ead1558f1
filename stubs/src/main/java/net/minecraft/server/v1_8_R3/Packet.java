// Stand-in for the Spigot 1.8.8 server: a packet sent to the client.
package net.minecraft.server.v1_8_R3;

public interface Packet {
}
