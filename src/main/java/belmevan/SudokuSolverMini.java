/*
 * Solves a Sudoku of 81 candidate bitmasks in place: subset elimination over all 27 rows, columns
 * and boxes repeats until a pass changes nothing, then guess tries candidates depth-first,
 * recursing back into solve.
 */
package belmevan;

public class SudokuSolverMini {

   // cell indices of the 9 rows, 9 columns and 9 boxes
   static final int[][] sets;

   static {
      sets = new int[27][9];
      for( int i = 0; i < 9; i++ ){
         for( int j = 0; j < 9; j++ ){
            sets[i][j] = 9 * i + j;
            sets[9+i][j] = 9 * j + i;
            // Sets 18-26 are boxes, so cell (4,7) goes to box 18+3+2 = 23 at slot 3*1+1 = 4.
            sets[18+3*(i/3)+j/3][3*(i%3)+j%3] = 9*i+j;
         }
      }
   }

   private static boolean guess(short[] sudoku) {
      int ind = -1, bc = 2;
      while( bc <= 9 ){
         for( ind = 0; ind < sudoku.length; ind++ ){
            if( Util.bitCount(sudoku[ind]) == bc )
               break;
         }
         if( ind < sudoku.length )
            break;
         bc++;
      }
      // No cell has two or more candidates, yet test failed, so some cell is empty and this branch
      // is a contradiction.
      if( ind == sudoku.length ){
         return false;
      }
      final short[] bak = sudoku.clone();
      for( int i = 0; i < 9; i++ ){
         if( (sudoku[ind] >> i & 1) != 0 ){
            sudoku[ind] = (short)(1 << i);
            if( solve(sudoku) )
               return true;
            // Restores the grid as it was before this guess, so the next candidate starts from the
            // same state.
            System.arraycopy(bak, 0, sudoku, 0, sudoku.length);
         }
      }
      return false;
   }

   // if the cells chosen by comb hold exactly as many candidates as there are cells,
   // those candidates are removed from the other cells of the set
   private static boolean reduce(short[] sudoku, int comb, int[] set) {
      boolean mod = false;
      int bits = 0;
      for( int i = 0; comb >> i != 0; i++ ) {
         if( (comb >> i & 1) != 0 )
            bits |= sudoku[set[i]];
      }
      // For example, comb 0b11 with both cells holding {3,7} gives two bits for two cells, so 3
      // and 7 are removed from the other seven cells.
      if( Util.bitCount(bits) == Util.bitCount(comb) ){
         for( int i = 0; i < set.length; i++ ) {
            if( (comb >> i & 1) == 0 ){
               if( (sudoku[set[i]] & bits) != 0 )
                  mod = true;
               sudoku[set[i]] &= ~bits;
            }
         }
      }
      return mod;
   }

   private static boolean test(short[] sudoku) {
      for( int i = 0; i < sudoku.length; i++ ){
         if( Util.bitCount(sudoku[i]) != 1 ){
            return false;
         }
      }
      return true;
   }

   public static boolean solve(short[] sudoku) {
      boolean mod;
      do {
         mod = false;
         for( int s = 0; s < sets.length; s++ ){
            // c runs over every non-empty subset of the nine cells except all nine.
            for( int c = 1; c < 511; c++ ){
               if( reduce(sudoku, c, sets[s]) )
                  mod = true;
            }
         }
      } while( mod );
      return test(sudoku) || guess(sudoku);
   }
}
