// Stand-in for the ad service's error.
package K0;

public class a_2 {}
