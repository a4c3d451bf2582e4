/*
 * Counts set bits, clearing the lowest set bit on each pass.
 */
package belmevan;

public class Util {
   static int bitCount(int bits) {
      int cnt = 0;
      while( bits != 0 ){
         bits &= bits - 1;
         cnt++;
      }
      return cnt;
   }
}
