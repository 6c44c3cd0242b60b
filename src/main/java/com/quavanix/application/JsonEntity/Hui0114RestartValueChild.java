/*
 * Holds a single public int, Child, and prints it as RestartValueChild [Child=n].
 */
package com.quavanix.application.JsonEntity;

public class Hui0114RestartValueChild {
    public int Child;

    @Override
    public String toString() {
        return "RestartValueChild [Child=" + Child + "]";
    }

}
