// Stand-in for the game's server, only named as a mixin target.
package net.minecraft.server;

public class MinecraftServer {
}
