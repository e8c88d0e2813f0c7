// Stand-in for the ad SDK's reward item, under the name the app's code uses.
package u4;

public class b_2 {
}
