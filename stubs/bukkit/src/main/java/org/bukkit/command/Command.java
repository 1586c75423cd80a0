// Stand-in for the Bukkit API, not the real library: only what the plug-ins here use.
// The plug-ins only receive it; they call none of its members.
package org.bukkit.command;

public class Command {
}
