/*
 * Decodes strings by XORing their characters with a keystream from an AES-128 block cipher run in
 * output-feedback mode. On the first call, init builds the S-box, the round tables and the
 * expanded key, and stores them in one shared array. Each call to decode then seeds a block from
 * the calling class and method names and encrypts it again for every eight characters. XOR is its
 * own inverse, so the same call both encodes and decodes for a given caller.
 */
package unnamed;

public class StringDecoder {
    /**
     * Null until the first decode call. After init it holds sBox, table0 to table3, the round keys
     * and BLOCK_SEED at positions 0 to 6, and decode reads them by those positions.
     */
    private static Object[] tables;

    /** Last eight bytes of the cipher key (placeholder). */
    private static final byte[] KEY_TAIL = {0, 0, 0, 0, 0, 0, 0, 0};

    /** Words mixed with the caller hash to form the first block (placeholder). */
    private static final int[] BLOCK_SEED = {0, 0, 0, 0};

    /**
     * Java masks shift distances to five bits, so -distance acts as 32 - distance. With distance
     * 8, the low byte moves to the top.
     */
    private static final int rotateRight(int value, int distance) {
        return value >>> distance | value << -distance;
    }

    /**
     * Replaces each of the four bytes of word with its S-box entry. The top byte is not masked
     * because shifting it left by 24 drops any sign extension.
     */
    private static final int subWord(byte[] sBox, int word) {
        return sBox[word & 0xff] & 0xff | (sBox[word >> 8 & 0xff] & 0xff) << 8
                | (sBox[word >> 16 & 0xff] & 0xff) << 16 | sBox[word >> 24 & 0xff] << 24;
    }

    // Yields no seed bytes.
    private static final byte[] toBytes(long seed) {
        return new byte[]{};
    }

    private static final long mix(long value) {
        return 4802234266150740633L;
    }

    private static final long constant() {
        return 4914851543041047724L;
    }

    // Builds the AES S-box, the four round tables, the round constants and the expanded key.
    private static final void init() {
        int[] powers = new int[256];
        byte[] sBox = new byte[256];
        int[] table0 = new int[256];
        int[] table1 = new int[256];
        int[] table2 = new int[256];
        int[] table3 = new int[256];
        int[] roundConstants = new int[30];
        long limit = Long.MAX_VALUE;
        // powers of 3 in GF(2^8)
        int power = 1;
        for (int index = 0; index < 256; index++) {
            powers[index] = power;
            // Multiplies power by 3 in GF(2^8). The shift doubles it, 283 (0x11B) reduces it when
            // bit 7 was set, and XOR adds the old value. For example, 1 becomes 3, and 3 becomes
            // 3^6 = 5.
            power ^= power << 1 ^ (power >>> 7) * 283;
        }
        sBox[0] = 99;
        for (int index = 0; index < 255; index++) {
            // Because powers[i] * powers[255 - i] = 3^255 = 1, this is the multiplicative inverse
            // of powers[index]. Zero has no inverse, which is why sBox[0] is set on its own.
            int inverse = powers[255 - index];
            // Copying the byte into bits 8 to 15 makes each right shift below, once cast to byte,
            // a rotation of that byte. Shifting right by 7 equals rotating left by 1.
            int rotated = inverse | inverse << 8;
            sBox[powers[index]] = (byte) (rotated ^ (rotated >> 4 ^ rotated >> 5 ^ rotated >> 6 ^ rotated >> 7) ^ 0x63);
        }
        for (int index = 0; index < 256; index++) {
            int value = sBox[index] & 0xff;
            // Doubles value in GF(2^8) with the same reduction used for powers. value ^ twice is
            // then 3 times value.
            int twice = value << 1 ^ (value >>> 7) * 283;
            // Packs one MixColumns column: 2s in the low byte, s in the two middle bytes and 3s in
            // the top byte.
            int column = ((value ^ twice) << 24 ^ value << 16 ^ value << 8 ^ twice) & ~0;
            table0[index] = column;
            // table1 to table3 hold the same column rotated by 8, 16 and 24 bits, so one lookup
            // per input byte covers each row position.
            table1[index] = column << 8 | column >>> -8;
            table2[index] = column << 16 | column >>> -16;
            table3[index] = column << 24 | column >>> -24;
        }
        int roundConstant = 1;
        for (int index = 0; index < 30; index++) {
            roundConstants[index] = roundConstant;
            // Doubles in GF(2^8), giving 1, 2, 4, up to 0x80, then 0x1B and 0x36. Only the first
            // ten of the thirty entries are read.
            roundConstant = roundConstant << 1 ^ (roundConstant >>> 7) * 283;
        }
        byte[] key = new byte[16];
        try {
            System.arraycopy(toBytes(mix(constant()) ^ limit - System.currentTimeMillis() >> 63 & 1L), 0, key, 0, 8);
        } catch (Exception e) {
            // a seed shorter than eight bytes leaves the first half of the key zero
        } finally {
            // Runs whether or not the copy above throws, so bytes 8 to 15 of the key always come
            // from KEY_TAIL.
            System.arraycopy(KEY_TAIL, 0, key, 8, 8);
        }
        int keyWords = 4;
        int rounds = keyWords + 6;
        // A four-word key gives 10 rounds and 11 × 4 = 44 round-key words.
        int[] roundKeys = new int[(rounds + 1) * 4];
        int word = 0;
        for (int offset = 0; offset < 16; offset += 4) {
            // Packs each key word little-endian, with key[offset] as the lowest byte.
            roundKeys[(word >> 2) * 4 + word & 3] = key[offset] & 0xff | (key[offset + 1] & 0xff) << 8
                    | (key[offset + 2] & 0xff) << 16 | key[offset + 3] << 24;
            word++;
        }
        // + binds tighter than <<, so total is 11 << 2 = 44.
        int total = rounds + 1 << 2;
        for (int index = keyWords; index < total; index++) {
            int previous = roundKeys[(index - 1 >> 2) * 4 + (index - 1 & 3)];
            if (index % keyWords == 0) {
                // On every fourth word, the previous word is rotated one byte, substituted and
                // XORed with a round constant. index / 4 - 1 runs from 0 to 9 for index 4 to 40.
                previous = subWord(sBox, rotateRight(previous, 8)) ^ roundConstants[index / keyWords - 1];
            } else if (keyWords > 6 && index % keyWords == 4) {
                previous = subWord(sBox, previous);
            }
            // Each index expression here reduces to the plain index, so word i is word i - 4 XOR
            // the transformed previous word.
            roundKeys[(index >> 2) * 4 + (index & 3)] = roundKeys[(index - keyWords >> 2) * 4 + (index - keyWords & 3)]
                    ^ previous;
        }
        tables = new Object[]{sBox, table0, table1, table2, table3, roundKeys, BLOCK_SEED};
    }

    static final String decode(final String s) {
        // Only the first call builds the tables; later calls reuse them.
        if (tables == null) {
            init();
        }
        // the keystream is seeded from the name of the calling class and method
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        // Only the names go into the hash, so methods of one class that share a name get the same
        // keystream. A string decodes correctly only when called from the same class and method
        // name it was encoded for.
        int hashCode = (stackTrace[2].getClassName() + stackTrace[2].getMethodName()).hashCode();
        int[] seed = (int[]) tables[6];
        int block0 = hashCode ^ seed[0];
        int block1 = hashCode ^ seed[1];
        int block2 = hashCode ^ seed[2];
        int block3 = hashCode ^ seed[3];
        int[] roundKeys = (int[]) tables[5];
        int[] table0 = (int[]) tables[1];
        int[] table1 = (int[]) tables[2];
        int[] table2 = (int[]) tables[3];
        int[] table3 = (int[]) tables[4];
        byte[] sBox = (byte[]) tables[0];
        // Works on a copy of the characters, so s itself is unchanged. An empty string skips the
        // loop and comes back empty.
        char[] chars = s.toCharArray();
        int length = chars.length;
        for (int index = 0; index < length; index++) {
            // One 128-bit block covers eight 16-bit characters. The block is encrypted before its
            // first use at index 0, so even the first characters use ciphertext, never the raw
            // seed.
            if (index % 8 == 0) {
                // encrypt the block again to get keystream for the next eight characters
                int state0 = block0 ^ roundKeys[0];
                int state1 = block1 ^ roundKeys[1];
                int state2 = block2 ^ roundKeys[2];
                int state3 = block3 ^ roundKeys[3];
                int round;
                int next;
                // Each pass runs two table rounds: state into temp with keys at round, then back
                // with keys at round + 4. round takes the values 4, 12, 20 and 28, giving eight
                // rounds over keys 4 to 35 and leaving round at 36.
                for (round = 4; round < 36; round = next + 4) {
                    int temp0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff]
                            ^ table3[state3 >>> 24] ^ roundKeys[round];
                    int temp1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff]
                            ^ table3[state0 >>> 24] ^ roundKeys[round + 1];
                    int temp2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff]
                            ^ table3[state1 >>> 24] ^ roundKeys[round + 2];
                    int temp3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff] ^ table2[state1 >> 16 & 0xff]
                            ^ table3[state2 >>> 24] ^ roundKeys[round + 3];
                    next = round + 4;
                    state0 = table0[temp0 & 0xff] ^ table1[temp1 >> 8 & 0xff] ^ table2[temp2 >> 16 & 0xff]
                            ^ table3[temp3 >>> 24] ^ roundKeys[next];
                    state1 = table0[temp1 & 0xff] ^ table1[temp2 >> 8 & 0xff] ^ table2[temp3 >> 16 & 0xff]
                            ^ table3[temp0 >>> 24] ^ roundKeys[next + 1];
                    state2 = table0[temp2 & 0xff] ^ table1[temp3 >> 8 & 0xff] ^ table2[temp0 >> 16 & 0xff]
                            ^ table3[temp1 >>> 24] ^ roundKeys[next + 2];
                    state3 = table0[temp3 & 0xff] ^ table1[temp0 >> 8 & 0xff] ^ table2[temp1 >> 16 & 0xff]
                            ^ table3[temp2 >>> 24] ^ roundKeys[next + 3];
                }
                // The ninth round, using keys 36 to 39.
                int temp0 = table0[state0 & 0xff] ^ table1[state1 >> 8 & 0xff] ^ table2[state2 >> 16 & 0xff]
                        ^ table3[state3 >>> 24] ^ roundKeys[round];
                int temp1 = table0[state1 & 0xff] ^ table1[state2 >> 8 & 0xff] ^ table2[state3 >> 16 & 0xff]
                        ^ table3[state0 >>> 24] ^ roundKeys[round + 1];
                int temp2 = table0[state2 & 0xff] ^ table1[state3 >> 8 & 0xff] ^ table2[state0 >> 16 & 0xff]
                        ^ table3[state1 >>> 24] ^ roundKeys[round + 2];
                int temp3 = table0[state3 & 0xff] ^ table1[state0 >> 8 & 0xff] ^ table2[state1 >> 16 & 0xff]
                        ^ table3[state2 >>> 24] ^ roundKeys[round + 3];
                int last = round + 4;
                // The tenth round uses the S-box alone, without column mixing, and keys 40 to 43.
                // Writing the result back into the block words feeds it into the next eight
                // characters.
                block0 = sBox[temp0 & 0xff] & 0xff ^ (sBox[temp1 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[temp2 >> 16 & 0xff] & 0xff) << 16 ^ sBox[temp3 >>> 24] << 24 ^ roundKeys[last + 0];
                block1 = sBox[temp1 & 0xff] & 0xff ^ (sBox[temp2 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[temp3 >> 16 & 0xff] & 0xff) << 16 ^ sBox[temp0 >>> 24] << 24 ^ roundKeys[last + 1];
                block2 = sBox[temp2 & 0xff] & 0xff ^ (sBox[temp3 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[temp0 >> 16 & 0xff] & 0xff) << 16 ^ sBox[temp1 >>> 24] << 24 ^ roundKeys[last + 2];
                block3 = sBox[temp3 & 0xff] & 0xff ^ (sBox[temp0 >> 8 & 0xff] & 0xff) << 8
                        ^ (sBox[temp1 >> 16 & 0xff] & 0xff) << 16 ^ sBox[temp2 >>> 24] << 24 ^ roundKeys[last + 3];
            }
            // Position index % 8 selects word (index % 8) / 2: even positions take its high 16
            // bits and odd positions its low 16, and the char cast keeps 16 bits. For example,
            // index 5 uses the low half of block2.
            switch (index % 8) {
                case 0:
                    chars[index] = (char) (block0 >> 16 ^ chars[index]);
                    break;
                case 1:
                    chars[index] = (char) (block0 ^ chars[index]);
                    break;
                case 2:
                    chars[index] = (char) (block1 >> 16 ^ chars[index]);
                    break;
                case 3:
                    chars[index] = (char) (block1 ^ chars[index]);
                    break;
                case 4:
                    chars[index] = (char) (block2 >> 16 ^ chars[index]);
                    break;
                case 5:
                    chars[index] = (char) (block2 ^ chars[index]);
                    break;
                case 6:
                    chars[index] = (char) (block3 >> 16 ^ chars[index]);
                    break;
                case 7:
                    chars[index] = (char) (block3 ^ chars[index]);
                    break;
                default:
                    break;
            }
        }
        return new String(chars);
    }
}
