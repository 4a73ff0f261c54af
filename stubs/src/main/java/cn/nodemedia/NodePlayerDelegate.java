// Stand-in for NodeMedia's NodePlayerDelegate: told of a player's events (the stand-in player sends none).
package cn.nodemedia;

public interface NodePlayerDelegate {
    void onEventCallback(NodePlayer player, int event, String msg);
}
