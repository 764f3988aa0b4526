// Stand-in for the connection to the game's server: it prints and keeps each command.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_634 {
    public final List<String> sent = new ArrayList<>();

    public void method_45730(String command) {
        System.out.println("sent: " + command);
        sent.add(command);
    }
}
