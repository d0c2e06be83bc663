// Stand-in for the ad server's client (the older app's ad loader, not served): see AdLoadTask.
package common;

/**
 * One ad of an answer: the zone asked and the ad's place in the answer.
 */
public final class AdKey {
    final int zone;
    final int index;

    AdKey(int zone, int index) {
        this.zone = zone;
        this.index = index;
    }
}
