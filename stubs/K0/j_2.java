// Stand-in for the ad service's load error.
package K0;

public class j_2 extends a_2 {}
