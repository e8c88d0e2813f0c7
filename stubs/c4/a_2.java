// Stand-in for the ad SDK's ad error, under the name the app's code uses.
package c4;

public class a_2 {
}
