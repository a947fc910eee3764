/*
 * Turns a signed amount in hundredths into a decimal string with trailing zeros dropped: 150 gives
 * "1.5", 105 gives "1.05", 5 gives "0.05", and -200 gives "-2".
 */
package com.unicom.android.tabme.voucher;

public class AmountFormatter {

   public static String formatAmount(int amount) {
      String sumStr = "";
      if (amount < 0) {
         amount = -amount;
         sumStr += "-";
      }
      int yuan = amount / 100;
      int fen = amount % 100;
      sumStr += yuan;
      if (fen > 0) {
         sumStr += ".";
         int jiao = fen / 10;
         int fen2 = fen % 10;
         if (jiao > 0) {
            sumStr += jiao;
         } else {
            sumStr += "0";
         }
         if (fen2 > 0) {
            sumStr += fen2;
         }
      }
      return sumStr;
   }
}
