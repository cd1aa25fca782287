// Stand-in for Minecraft's ClientWorld: the joined world read from the world file (see host.WorldFile).
package net.minecraft;

public class class_638 extends class_1937 {
}
