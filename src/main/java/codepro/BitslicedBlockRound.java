/*
 * Mutates a shared CipherState in place by running one long, branch-free sequence of bitwise AND,
 * OR, XOR and AND-NOT steps over its numbered slice fields. The constructor binds the transform to
 * one state object, and each processBlock call reads and rewrites fields of that object. The
 * effect of a call therefore depends on what the state holds when the call starts, and on any
 * other code that touches the same object. Every operator is bitwise, so bit position k of each
 * result depends only on bit position k of the operands, and each bit position across the fields
 * evolves as an independent lane. Many fields are overwritten as scratch values and read again
 * later, so the order of the statements is part of what the code computes.
 */
package codepro;

/**
 * Holds no data of its own besides the CipherState reference, and the whole transform is the gate
 * sequence in processBlock. Two instances built over the same state object therefore update the
 * same fields.
 */
final class BitslicedBlockRound implements BlockTransform {
    /**
     * Assigned once in the constructor and final afterwards, so an instance always updates one and
     * the same state object. Only the reference is stored, so every write below is visible to any
     * other code holding that object, and two transforms sharing it interleave their effects.
     */
    private final CipherState core;

    /**
     * No null check is made here. A null argument is only noticed when processBlock first
     * dereferences core and Java throws a NullPointerException.
     */
    BitslicedBlockRound(CipherState state) {
        this.core = state;
    }

    // Runs a fixed network of boolean gates over the shared state words; the block arrays are neither read nor written.
    @Override
    public final void processBlock(byte[] input, byte[] output) {
        // No branches or loops follow, so every call runs the same fixed sequence whatever the
        // field values are. Compound assignments such as this one start from whatever the field
        // held when the call began. With slice67 = 1100 and slice34 = 1010 (low four bits shown),
        // this step leaves slice67 = 0100.
        this.core.slice67 &= ~this.core.slice34;
        this.core.slice67 ^= this.core.slice139;
        this.core.slice67 |= this.core.slice105;
        this.core.slice67 ^= this.core.slice69;
        // slice64 and then slice45 take the freshly rebuilt slice67 by XOR. Moving either step
        // above the slice67 chain would fold in the old slice67 instead.
        this.core.slice64 ^= this.core.slice67;
        this.core.slice45 ^= this.core.slice64;
        // The same build-then-fold pattern repeats for slice114. Four gates rebuild it from its
        // previous value, and it then reaches slice43 through slice96, with slice10 deciding which
        // bits of that path survive.
        this.core.slice114 |= this.core.slice2;
        this.core.slice114 ^= this.core.slice94;
        this.core.slice114 |= this.core.slice34;
        this.core.slice114 ^= this.core.slice152;
        this.core.slice96 ^= this.core.slice114;
        this.core.slice96 &= this.core.slice10;
        this.core.slice96 ^= this.core.slice141;
        this.core.slice43 ^= this.core.slice96;
        // slice78 must be folded into slice30 before it is overwritten with slice30 & slice0. In
        // the other order, slice30 would miss the slice116 contribution and slice78 would be
        // computed from a different slice30.
        this.core.slice78 ^= this.core.slice116;
        this.core.slice30 ^= this.core.slice78;
        // From here slice78, slice116, slice96, slice141, slice114, slice152, slice94, slice64 and
        // slice67 act as scratch values. Each of their old contents has already been read above,
        // so overwriting them now loses nothing this call still needs.
        this.core.slice78 = this.core.slice30 & this.core.slice0;
        this.core.slice116 = this.core.slice62 & ~this.core.slice78;
        this.core.slice96 = this.core.slice62 & this.core.slice78;
        // slice141 starts as the same AND as slice96 and is at once turned into slice54 &
        // ~(slice62 & slice78). Only the bits of slice54 that lie outside that AND remain.
        this.core.slice141 = this.core.slice62 & this.core.slice78;
        this.core.slice141 = this.core.slice54 & ~this.core.slice141;
        this.core.slice114 = this.core.slice54 & this.core.slice78;
        // Because slice78 now equals slice30 & slice0, this yields slice0 & ~slice30. With slice0
        // = 1100 and slice30 = 1010, slice78 = 1000, so slice152 = 1100 & 0111 = 0100.
        this.core.slice152 = this.core.slice0 & ~this.core.slice78;
        // slice94, slice64, slice67 and finally slice152 itself all start from slice62 &
        // ~slice152. Each copy is taken while slice152 still holds the value above, which is why
        // slice152 is the last of the four to be reassigned.
        this.core.slice94 = this.core.slice62 & ~this.core.slice152;
        this.core.slice64 = this.core.slice62 & ~this.core.slice152;
        this.core.slice64 ^= this.core.slice30;
        this.core.slice67 = this.core.slice62 & ~this.core.slice152;
        this.core.slice67 ^= this.core.slice78;
        this.core.slice67 |= this.core.slice54;
        this.core.slice152 = this.core.slice62 & ~this.core.slice152;
        // A second path starts here from slice30, slice160, slice163 and slice38. Its slice69 is
        // consumed by the slice139 chain and then replaced by a different slice69, so that chain
        // must stay between the two assignments.
        this.core.slice69 = this.core.slice30 | this.core.slice160;
        this.core.slice69 ^= this.core.slice163;
        this.core.slice69 ^= this.core.slice38;
        // slice139 becomes ((slice108 & ~slice30 & slice38) ^ slice163) & ~slice6 and then takes
        // the slice69 just built. slice6 therefore clears bits before the final XOR, not after it.
        this.core.slice139 = this.core.slice108 & ~this.core.slice30;
        this.core.slice139 &= this.core.slice38;
        this.core.slice139 ^= this.core.slice163;
        this.core.slice139 &= ~this.core.slice6;
        this.core.slice139 ^= this.core.slice69;
        this.core.slice69 = this.core.slice160 & ~this.core.slice30;
        this.core.slice69 ^= this.core.slice59;
        this.core.slice69 &= this.core.slice38;
        this.core.slice97 = this.core.slice30 | this.core.slice0;
        // (slice62 & ~slice97) ^ slice97 equals slice62 | slice97, because a set slice97 bit
        // yields 1 and a clear one passes slice62 through. With slice62 = 1100 and slice97 = 1010
        // this gives 0100 ^ 1010 = 1110, so slice87 ends as slice54 & ~(slice62 | slice97).
        this.core.slice87 = this.core.slice62 & ~this.core.slice97;
        this.core.slice87 ^= this.core.slice97;
        this.core.slice87 = this.core.slice54 & ~this.core.slice87;
        this.core.slice111 = this.core.slice62 & this.core.slice97;
        this.core.slice111 ^= this.core.slice30;
        // slice114 is updated here, not rebuilt. It still holds slice54 & slice78 from above,
        // takes slice111, and is then ORed with slice38; slice111 is narrowed to slice54 only
        // after this read.
        this.core.slice114 ^= this.core.slice111;
        this.core.slice114 |= this.core.slice38;
        this.core.slice111 = this.core.slice54 & this.core.slice111;
        this.core.slice162 = this.core.slice97 | this.core.slice54;
        this.core.slice116 ^= this.core.slice97;
        // slice97 is overwritten from slice116, which has already absorbed the old slice97 through
        // the XOR just above. The old value therefore lives on in slice116 and in slice162.
        this.core.slice97 = this.core.slice116 ^ this.core.slice54;
        // slice18 = slice30 & ~slice0 pairs with slice78 = slice30 & slice0 and with slice147 =
        // slice0 & ~slice30, formed further on. Together the three split every bit position by
        // which of slice30 and slice0 are set.
        this.core.slice18 = this.core.slice30 & ~this.core.slice0;
        this.core.slice152 ^= this.core.slice18;
        this.core.slice152 = this.core.slice152 & ~this.core.slice54;
        // slice152 leaves this group as slice153 ^ (value & ~slice54). It is not written again
        // until the slice68 update in the slice122 path reads it.
        this.core.slice152 = this.core.slice153 ^ this.core.slice152;
        this.core.slice130 = this.core.slice18 ^ this.core.slice62;
        this.core.slice111 = this.core.slice130 ^ this.core.slice111;
        this.core.slice130 = this.core.slice18 & ~this.core.slice54;
        this.core.slice130 = this.core.slice116 ^ this.core.slice130;
        this.core.slice130 |= this.core.slice38;
        // slice96 takes slice18 here, and slice116 is then rebuilt in five dependent steps.
        // Because the last two steps clear the bits set in slice38 and then XOR with slice97,
        // slice116 ends equal to slice97 wherever slice38 is set.
        this.core.slice96 ^= this.core.slice18;
        this.core.slice116 = this.core.slice62 & this.core.slice18;
        this.core.slice116 ^= this.core.slice78;
        this.core.slice116 = this.core.slice54 & ~this.core.slice116;
        this.core.slice116 = this.core.slice96 ^ this.core.slice116;
        this.core.slice116 &= ~this.core.slice38;
        this.core.slice116 = this.core.slice97 ^ this.core.slice116;
        this.core.slice18 = this.core.slice62 & this.core.slice18;
        // slice97 is reused as slice30 ^ slice0, so slice18 ends as (slice30 ^ slice0) ^ (slice62
        // & slice30 & ~slice0). slice96 and slice99 below are slice62 split by slice97 into its
        // two halves, each XORed with slice78.
        this.core.slice97 = this.core.slice30 ^ this.core.slice0;
        this.core.slice18 = this.core.slice97 ^ this.core.slice18;
        this.core.slice67 ^= this.core.slice18;
        this.core.slice67 &= ~this.core.slice38;
        this.core.slice96 = this.core.slice62 & this.core.slice97;
        this.core.slice96 ^= this.core.slice78;
        this.core.slice99 = this.core.slice62 & ~this.core.slice97;
        this.core.slice99 ^= this.core.slice78;
        this.core.slice78 = this.core.slice60 & ~this.core.slice30;
        // slice60 ^ (slice60 & ~slice30) reduces to slice60 & slice30. With slice60 = 1100 and
        // slice30 = 1010, the first step gives 0100 and the XOR gives 1000, which is 1100 & 1010.
        this.core.slice78 = this.core.slice60 ^ this.core.slice78;
        this.core.slice78 &= this.core.slice38;
        this.core.slice78 ^= this.core.slice30;
        this.core.slice78 &= ~this.core.slice6;
        this.core.slice78 = this.core.slice30 ^ this.core.slice78;
        // slice78 ends as slice14 & ~(...). It stays untouched until the slice94 value is XORed
        // into it much further down, just before slice29 is updated.
        this.core.slice78 = this.core.slice14 & ~this.core.slice78;
        this.core.slice147 = this.core.slice0 & ~this.core.slice30;
        this.core.slice144 = this.core.slice62 & this.core.slice147;
        // slice66 and slice144 split slice62 & slice147 by slice54. slice66 reads the old slice144
        // before slice144 is narrowed to slice54 & slice144, so these two steps cannot swap.
        this.core.slice66 = this.core.slice54 & ~this.core.slice144;
        this.core.slice66 ^= this.core.slice64;
        this.core.slice66 |= this.core.slice38;
        this.core.slice66 ^= this.core.slice111;
        this.core.slice144 = this.core.slice54 & this.core.slice144;
        this.core.slice144 ^= this.core.slice99;
        this.core.slice99 = this.core.slice62 & this.core.slice147;
        this.core.slice99 ^= this.core.slice97;
        this.core.slice141 = this.core.slice99 ^ this.core.slice141;
        this.core.slice141 |= this.core.slice38;
        // slice62 & slice147 is formed three times because each copy is changed differently before
        // use. This last pair reduces to slice147 & ~slice62, since (a & b) ^ b clears exactly the
        // bits where a is set: slice62 = 1100 and slice147 = 1010 give 1000 ^ 1010 = 0010.
        this.core.slice99 = this.core.slice62 & this.core.slice147;
        this.core.slice99 ^= this.core.slice147;
        this.core.slice99 = this.core.slice54 & this.core.slice99;
        this.core.slice99 ^= this.core.slice18;
        this.core.slice130 = this.core.slice99 ^ this.core.slice130;
        // slice46 decides which bits of the combined term reach slice130. The result is folded
        // into slice121, and the three following steps read that new slice121 as a mask, so they
        // must stay after the fold.
        this.core.slice130 = this.core.slice46 & this.core.slice130;
        this.core.slice130 = this.core.slice66 ^ this.core.slice130;
        this.core.slice121 = this.core.slice130 ^ this.core.slice121;
        this.core.slice161 = this.core.slice121 | this.core.slice161;
        this.core.slice76 &= ~this.core.slice121;
        this.core.slice130 = this.core.slice121 | this.core.slice157;
        this.core.slice66 = this.core.slice54 & this.core.slice147;
        this.core.slice66 ^= this.core.slice153;
        this.core.slice66 &= ~this.core.slice38;
        this.core.slice66 ^= this.core.slice144;
        // slice46 & ~slice66 keeps the inverted term only where slice46 is set and yields 0
        // elsewhere. Where slice46 is clear, slice9 therefore receives slice116 alone.
        this.core.slice66 = this.core.slice46 & ~this.core.slice66;
        this.core.slice66 ^= this.core.slice116;
        this.core.slice9 ^= this.core.slice66;
        // slice9 is split by slice134: slice9 & slice134 here, and slice9 & ~slice134 a few steps
        // later. slice116 and slice144 receive identical copies of the first half masked by
        // ~slice115, because each is modified differently afterwards.
        this.core.slice66 = this.core.slice9 & this.core.slice134;
        this.core.slice116 = this.core.slice66 & ~this.core.slice115;
        this.core.slice144 = this.core.slice66 & ~this.core.slice115;
        this.core.slice137 ^= this.core.slice66;
        this.core.slice66 = this.core.slice9 & ~this.core.slice134;
        this.core.slice153 = this.core.slice66 & ~this.core.slice115;
        // (slice66 & ~slice115) ^ slice66 equals slice66 & slice115. With slice66 = 1100 and
        // slice115 = 1010, it is 0100 ^ 1100 = 1000.
        this.core.slice153 ^= this.core.slice66;
        this.core.slice99 = this.core.slice66 ^ this.core.slice115;
        // slice18 and slice97 split slice89 by slice99 into two disjoint parts. With slice89 =
        // 1100 and slice99 = 1010, they get 0100 and 1000.
        this.core.slice18 = this.core.slice89 & ~this.core.slice99;
        this.core.slice97 = this.core.slice89 & this.core.slice99;
        this.core.slice97 ^= this.core.slice137;
        this.core.slice66 &= this.core.slice89;
        this.core.slice66 ^= this.core.slice153;
        // slice153 is reassigned to slice134 ^ slice9 only after its previous value has gone into
        // slice66. The new value feeds slice137 and slice151.
        this.core.slice153 = this.core.slice134 ^ this.core.slice9;
        this.core.slice137 = this.core.slice153 & ~this.core.slice89;
        this.core.slice151 ^= this.core.slice153;
        this.core.slice111 = this.core.slice89 & this.core.slice151;
        this.core.slice64 = this.core.slice89 & ~this.core.slice151;
        this.core.slice64 ^= this.core.slice9;
        this.core.slice74 = this.core.slice134 | this.core.slice9;
        // (slice134 | slice9) & ~slice9 is slice134 & ~slice9. slice74 keeps the OR itself for
        // slice116, slice86 and slice144 below.
        this.core.slice124 = this.core.slice74 & ~this.core.slice9;
        this.core.slice143 = this.core.slice89 | this.core.slice124;
        this.core.slice143 ^= this.core.slice99;
        this.core.slice164 ^= this.core.slice124;
        // slice124 must be formed from slice164 & slice89 before slice164 is replaced by the same
        // AND and then XORed with slice116. slice124 additionally takes slice9.
        this.core.slice124 = this.core.slice164 & this.core.slice89;
        this.core.slice124 ^= this.core.slice9;
        this.core.slice164 = this.core.slice164 & this.core.slice89;
        this.core.slice116 = this.core.slice74 ^ this.core.slice116;
        this.core.slice164 = this.core.slice116 ^ this.core.slice164;
        this.core.slice86 ^= this.core.slice74;
        this.core.slice86 = this.core.slice86 & ~this.core.slice89;
        // slice116 is rebuilt from scratch. Its value from just above has already been consumed
        // into slice164, so the new value does not disturb it.
        this.core.slice116 = this.core.slice9 & ~this.core.slice115;
        this.core.slice116 = this.core.slice134 ^ this.core.slice116;
        this.core.slice116 = this.core.slice116 & ~this.core.slice89;
        this.core.slice116 ^= this.core.slice151;
        // slice151 switches to slice134 & ~slice9 only after slice111, slice64 and slice116 have
        // read its earlier value.
        this.core.slice151 = this.core.slice134 & ~this.core.slice9;
        this.core.slice144 ^= this.core.slice151;
        this.core.slice18 = this.core.slice144 ^ this.core.slice18;
        this.core.slice144 = this.core.slice151 & ~this.core.slice115;
        this.core.slice144 ^= this.core.slice74;
        this.core.slice111 ^= this.core.slice144;
        this.core.slice137 ^= this.core.slice144;
        this.core.slice151 &= ~this.core.slice115;
        // slice151 becomes (slice134 & ~slice9 & ~slice115) ^ slice9 and is folded into slice158,
        // which later takes slice96 as an OR mask. slice151 is then rebuilt as (slice89 | (slice9
        // ^ slice115)) ^ slice153.
        this.core.slice151 ^= this.core.slice9;
        this.core.slice158 ^= this.core.slice151;
        this.core.slice151 = this.core.slice9 ^ this.core.slice115;
        this.core.slice151 = this.core.slice89 | this.core.slice151;
        this.core.slice151 ^= this.core.slice153;
        // slice94 still holds slice62 & ~slice152 from the start of this call, because nothing in
        // between writes it. It now combines with slice147 and slice54 before joining slice67.
        this.core.slice94 ^= this.core.slice147;
        this.core.slice94 = this.core.slice54 & this.core.slice94;
        this.core.slice94 ^= this.core.slice96;
        this.core.slice67 = this.core.slice94 ^ this.core.slice67;
        // slice126 ^ ((slice126 ^ slice30) & ~slice38) is a bitwise select: the result equals
        // slice126 where slice38 is 1 and slice30 where it is 0. With slice126 = 1100, slice30 =
        // 1010 and slice38 = 0110, the XOR is 0110, the mask leaves 0000, and the result is 1100,
        // which matches the select bit by bit.
        this.core.slice94 = this.core.slice126 ^ this.core.slice30;
        this.core.slice94 &= ~this.core.slice38;
        this.core.slice94 = this.core.slice126 ^ this.core.slice94;
        this.core.slice94 |= this.core.slice6;
        // slice126 is reused as slice60 & ~slice30 only after its select value has reached
        // slice94. slice65 and slice96 both build on this new value.
        this.core.slice126 = this.core.slice60 & ~this.core.slice30;
        this.core.slice65 ^= this.core.slice126;
        this.core.slice65 |= this.core.slice6;
        // slice96 is assembled from slice126, slice163, slice6, slice14 and slice139 and then
        // XORed with slice33. It is not written again in this method. From here it serves as a
        // mask or operand for slice164, slice137, slice158, slice126, slice128, slice138 and many
        // others.
        this.core.slice96 = this.core.slice126 & this.core.slice38;
        this.core.slice96 = this.core.slice163 ^ this.core.slice96;
        this.core.slice96 |= this.core.slice6;
        this.core.slice96 = this.core.slice126 ^ this.core.slice96;
        this.core.slice96 = this.core.slice14 & this.core.slice96;
        this.core.slice96 = this.core.slice139 ^ this.core.slice96;
        this.core.slice96 ^= this.core.slice33;
        this.core.slice164 &= ~this.core.slice96;
        this.core.slice164 = this.core.slice137 ^ this.core.slice164;
        // slice139 must take slice57 & slice137 before slice137 is XORed with slice57; in the
        // reverse order slice139 would see the combined value. The combined slice137 then goes
        // into slice13.
        this.core.slice137 = this.core.slice96 & ~this.core.slice41;
        this.core.slice139 = this.core.slice57 & this.core.slice137;
        this.core.slice137 ^= this.core.slice57;
        this.core.slice13 ^= this.core.slice137;
        this.core.slice158 |= this.core.slice96;
        // slice137 is rebuilt as slice41 | slice96 after its previous value has gone into slice13.
        // slice126, slice163, slice147, slice128 and slice144 read the new value.
        this.core.slice137 = this.core.slice41 | this.core.slice96;
        this.core.slice126 = this.core.slice57 & ~this.core.slice137;
        this.core.slice126 ^= this.core.slice96;
        this.core.slice126 &= this.core.slice3;
        this.core.slice163 = this.core.slice57 & this.core.slice137;
        this.core.slice147 = this.core.slice57 & ~this.core.slice137;
        // slice153 reads a slice128 value that this call has not yet written. This step must
        // therefore precede the next one, which overwrites slice128 with slice137 & ~slice96.
        this.core.slice153 = this.core.slice3 & ~this.core.slice147;
        this.core.slice153 = this.core.slice128 ^ this.core.slice153;
        this.core.slice128 = this.core.slice137 & ~this.core.slice96;
        this.core.slice144 = this.core.slice137 ^ this.core.slice57;
        this.core.slice74 = this.core.slice3 | this.core.slice144;
        this.core.slice131 ^= this.core.slice137;
        this.core.slice126 = this.core.slice131 ^ this.core.slice126;
        this.core.slice131 = this.core.slice96 & this.core.slice41;
        this.core.slice99 = this.core.slice3 | this.core.slice131;
        // slice100 becomes the three-way XOR slice131 ^ slice57 ^ slice3, where slice131 = slice96
        // & slice41.
        this.core.slice100 = this.core.slice131 ^ this.core.slice57;
        this.core.slice100 = this.core.slice100 ^ this.core.slice3;
        // slice138 = slice96 & ~slice131 is XORed into slice139, slice72 and slice150. slice138
        // itself is reassigned as slice3 & ~slice150 only after the last of those reads.
        this.core.slice138 = this.core.slice96 & ~this.core.slice131;
        this.core.slice139 = this.core.slice138 ^ this.core.slice139;
        this.core.slice72 = this.core.slice138 ^ this.core.slice72;
        this.core.slice72 = this.core.slice3 | this.core.slice72;
        this.core.slice72 = this.core.slice57 ^ this.core.slice72;
        this.core.slice150 = this.core.slice138 ^ this.core.slice150;
        this.core.slice138 = this.core.slice3 & ~this.core.slice150;
        // slice106 = slice41 ^ slice96 feeds slice163, slice155 and slice150. Only then is it
        // narrowed by slice57, joined with slice137 and ORed with slice3.
        this.core.slice106 = this.core.slice41 ^ this.core.slice96;
        this.core.slice163 = this.core.slice106 ^ this.core.slice163;
        this.core.slice163 = this.core.slice3 | this.core.slice163;
        this.core.slice155 = this.core.slice57 & this.core.slice106;
        this.core.slice155 ^= this.core.slice131;
        this.core.slice155 = this.core.slice155 & ~this.core.slice3;
        this.core.slice155 = this.core.slice150 ^ this.core.slice155;
        this.core.slice150 = this.core.slice57 & this.core.slice106;
        this.core.slice150 ^= this.core.slice128;
        this.core.slice150 = this.core.slice3 & ~this.core.slice150;
        this.core.slice106 = this.core.slice57 & ~this.core.slice106;
        this.core.slice106 ^= this.core.slice137;
        this.core.slice106 = this.core.slice3 | this.core.slice106;
        this.core.slice106 = this.core.slice147 ^ this.core.slice106;
        // slice79 absorbs slice96 first and is then folded into slice163 and slice127, so both of
        // them include slice96.
        this.core.slice79 ^= this.core.slice96;
        this.core.slice163 = this.core.slice79 ^ this.core.slice163;
        this.core.slice127 = this.core.slice79 ^ this.core.slice127;
        this.core.slice124 = this.core.slice96 | this.core.slice124;
        this.core.slice124 = this.core.slice66 ^ this.core.slice124;
        // slice66 is reused after slice124 has read its earlier value. It becomes slice139 ^
        // (slice3 & ~slice96).
        this.core.slice66 = this.core.slice3 & ~this.core.slice96;
        this.core.slice66 = this.core.slice139 ^ this.core.slice66;
        this.core.slice18 &= ~this.core.slice96;
        this.core.slice18 = this.core.slice97 ^ this.core.slice18;
        this.core.slice64 &= ~this.core.slice96;
        this.core.slice64 = this.core.slice151 ^ this.core.slice64;
        this.core.slice151 = this.core.slice57 & ~this.core.slice96;
        // (slice57 & ~slice96) ^ slice96 equals slice57 | slice96. With slice57 = 1100 and slice96
        // = 1010, it gives 0100 ^ 1010 = 1110. slice150 takes this value before slice151 is ORed
        // with slice3.
        this.core.slice151 ^= this.core.slice96;
        this.core.slice150 = this.core.slice151 ^ this.core.slice150;
        this.core.slice151 = this.core.slice3 | this.core.slice151;
        this.core.slice111 &= ~this.core.slice96;
        this.core.slice111 = this.core.slice116 ^ this.core.slice111;
        this.core.slice86 = this.core.slice96 | this.core.slice86;
        this.core.slice86 = this.core.slice143 ^ this.core.slice86;
        // slice143 is rebuilt from slice75, slice59 and slice30. slice59 and slice71 take it
        // before slice143 is replaced by (slice108 & ~slice30) ^ slice160.
        this.core.slice143 = this.core.slice75 & ~this.core.slice30;
        this.core.slice143 = this.core.slice59 ^ this.core.slice143;
        this.core.slice59 = this.core.slice143 & this.core.slice38;
        this.core.slice71 = this.core.slice143 ^ this.core.slice71;
        this.core.slice143 = this.core.slice108 & ~this.core.slice30;
        this.core.slice143 = this.core.slice160 ^ this.core.slice143;
        this.core.slice59 ^= this.core.slice143;
        this.core.slice59 |= this.core.slice6;
        // slice75 becomes ((slice75 & ~slice30) ^ slice108) & slice38. It reads slice108 before
        // slice108 is changed further down.
        this.core.slice75 &= ~this.core.slice30;
        this.core.slice75 = this.core.slice108 ^ this.core.slice75;
        this.core.slice75 &= this.core.slice38;
        // slice160 = slice30 ^ slice62 is folded into slice162 and slice87, which in turn reach
        // slice141 and slice114.
        this.core.slice160 = this.core.slice30 ^ this.core.slice62;
        this.core.slice162 = this.core.slice160 ^ this.core.slice162;
        this.core.slice141 = this.core.slice162 ^ this.core.slice141;
        this.core.slice87 = this.core.slice160 ^ this.core.slice87;
        this.core.slice114 = this.core.slice87 ^ this.core.slice114;
        // slice46 selects which bits of slice114 are cleared before the XOR with slice67. The
        // result is XORed into slice11, after which slice114 is free for reuse.
        this.core.slice114 = this.core.slice46 & ~this.core.slice114;
        this.core.slice114 = this.core.slice67 ^ this.core.slice114;
        this.core.slice11 ^= this.core.slice114;
        this.core.slice114 = this.core.slice30 | this.core.slice60;
        this.core.slice114 = this.core.slice92 ^ this.core.slice114;
        this.core.slice69 = this.core.slice114 ^ this.core.slice69;
        this.core.slice75 ^= this.core.slice114;
        this.core.slice59 = this.core.slice75 ^ this.core.slice59;
        // slice30 | slice60 is recomputed rather than taken from slice114, because slice114 was
        // changed by the XOR with slice92 just above.
        this.core.slice75 = this.core.slice30 | this.core.slice60;
        this.core.slice75 = this.core.slice22 ^ this.core.slice75;
        this.core.slice75 &= ~this.core.slice38;
        this.core.slice75 |= this.core.slice6;
        this.core.slice75 = this.core.slice69 ^ this.core.slice75;
        this.core.slice75 = this.core.slice14 & ~this.core.slice75;
        // slice69, slice94 and slice78 are chained so that slice29 finally receives slice78, held
        // since earlier, XORed with the new slice94, which already contains the new slice69.
        this.core.slice69 = this.core.slice30 | this.core.slice108;
        this.core.slice69 &= this.core.slice38;
        this.core.slice69 = this.core.slice143 ^ this.core.slice69;
        this.core.slice94 = this.core.slice69 ^ this.core.slice94;
        this.core.slice78 = this.core.slice94 ^ this.core.slice78;
        this.core.slice29 = this.core.slice78 ^ this.core.slice29;
        // slice78 is reused as slice45 ^ slice29. With slice53, it later builds slice118, slice64
        // and slice164.
        this.core.slice78 = this.core.slice45 ^ this.core.slice29;
        // slice95 and slice113 start from their previous contents. Each is split by slice121, and
        // the halves reach slice34 and slice149.
        this.core.slice95 |= this.core.slice29;
        this.core.slice95 = this.core.slice73 ^ this.core.slice95;
        // slice73 must read slice95 before slice95 is replaced by slice121 & ~slice95. With
        // slice95 = 1100 and slice121 = 1010, they become 0100 and 0010.
        this.core.slice73 = this.core.slice95 & ~this.core.slice121;
        this.core.slice95 = this.core.slice121 & ~this.core.slice95;
        this.core.slice113 &= ~this.core.slice29;
        this.core.slice113 = this.core.slice110 ^ this.core.slice113;
        this.core.slice73 = this.core.slice113 ^ this.core.slice73;
        this.core.slice34 ^= this.core.slice73;
        this.core.slice95 = this.core.slice113 ^ this.core.slice95;
        this.core.slice149 = this.core.slice95 ^ this.core.slice149;
        // slice145 follows the same split as slice95 above, using slice85 and slice121. The halves
        // reach slice62 and slice52 through slice107.
        this.core.slice145 &= ~this.core.slice29;
        this.core.slice145 = this.core.slice85 ^ this.core.slice145;
        this.core.slice85 = this.core.slice145 & ~this.core.slice121;
        this.core.slice145 = this.core.slice121 & ~this.core.slice145;
        // slice113 and slice73 receive identical copies of slice95 & ~slice37, because each is
        // combined with a different term later.
        this.core.slice95 = this.core.slice45 & ~this.core.slice29;
        this.core.slice113 = this.core.slice95 & ~this.core.slice37;
        this.core.slice73 = this.core.slice95 & ~this.core.slice37;
        this.core.slice110 = this.core.slice45 & this.core.slice29;
        this.core.slice94 = this.core.slice29 & ~this.core.slice110;
        this.core.slice69 = this.core.slice37 | this.core.slice94;
        // (slice29 | slice45) & ~slice29 reduces to slice45 & ~slice29. With slice29 = 1010 and
        // slice45 = 0110, it gives 1110 & 0101 = 0100.
        this.core.slice143 = this.core.slice29 | this.core.slice45;
        this.core.slice143 &= ~this.core.slice29;
        this.core.slice107 |= this.core.slice29;
        this.core.slice107 ^= this.core.slice120;
        this.core.slice85 = this.core.slice107 ^ this.core.slice85;
        this.core.slice62 ^= this.core.slice85;
        this.core.slice145 = this.core.slice107 ^ this.core.slice145;
        this.core.slice52 ^= this.core.slice145;
        // slice145 is reused as slice29 & ~slice45 after its earlier value has reached slice52.
        this.core.slice145 = this.core.slice29 & ~this.core.slice45;
        // slice30 reaches slice61 through slice122 and slice68. slice46 decides which bits of the
        // slice68 term survive before slice141 is folded in.
        this.core.slice122 ^= this.core.slice30;
        this.core.slice68 ^= this.core.slice122;
        this.core.slice68 &= ~this.core.slice38;
        this.core.slice68 = this.core.slice152 ^ this.core.slice68;
        this.core.slice68 = this.core.slice46 & this.core.slice68;
        this.core.slice68 ^= this.core.slice141;
        this.core.slice61 = this.core.slice68 ^ this.core.slice61;
        // From here slice61 is the main selector, split repeatedly by slice15, slice23 and
        // slice31, up to the slice50 update.
        this.core.slice68 = this.core.slice31 | this.core.slice61;
        // slice141 and slice152 take identical copies of slice15 & ~slice61, as slice162, slice140
        // and slice139 do later. Each copy is combined with a different value.
        this.core.slice141 = this.core.slice15 & ~this.core.slice61;
        this.core.slice152 = this.core.slice15 & ~this.core.slice61;
        this.core.slice122 = this.core.slice15 & this.core.slice61;
        this.core.slice122 = this.core.slice31 & ~this.core.slice122;
        this.core.slice133 ^= this.core.slice61;
        // slice107 = slice61 & ~slice23, slice67 = slice61 & slice23 and, later, slice133 =
        // slice23 & ~slice61 split slice61 and slice23 into their overlap and their two
        // differences.
        this.core.slice107 = this.core.slice61 & ~this.core.slice23;
        this.core.slice85 = this.core.slice15 & this.core.slice107;
        this.core.slice120 = this.core.slice61 & ~this.core.slice107;
        this.core.slice114 = this.core.slice31 & ~this.core.slice120;
        this.core.slice92 = this.core.slice15 & ~this.core.slice107;
        this.core.slice92 ^= this.core.slice107;
        this.core.slice67 = this.core.slice61 & this.core.slice23;
        this.core.slice87 = this.core.slice67 ^ this.core.slice15;
        this.core.slice68 = this.core.slice87 ^ this.core.slice68;
        this.core.slice87 = this.core.slice87 & this.core.slice31;
        this.core.slice160 = this.core.slice15 & this.core.slice61;
        this.core.slice162 = this.core.slice15 & ~this.core.slice61;
        this.core.slice162 = this.core.slice162 & this.core.slice31;
        this.core.slice162 = this.core.slice140 ^ this.core.slice162;
        this.core.slice162 = this.core.slice7 & ~this.core.slice162;
        this.core.slice140 = this.core.slice15 & ~this.core.slice61;
        this.core.slice140 ^= this.core.slice107;
        // slice15 & slice61 is formed into slice160 and twice into slice107, because slice107 is
        // consumed and rebuilt between the copies.
        this.core.slice107 = this.core.slice15 & this.core.slice61;
        this.core.slice107 ^= this.core.slice67;
        this.core.slice116 = this.core.slice107 & this.core.slice31;
        this.core.slice97 = this.core.slice107 & ~this.core.slice31;
        this.core.slice97 ^= this.core.slice107;
        this.core.slice97 = this.core.slice7 & this.core.slice97;
        this.core.slice97 = this.core.slice39 | this.core.slice97;
        this.core.slice107 = this.core.slice15 & this.core.slice61;
        this.core.slice139 = this.core.slice15 & ~this.core.slice61;
        this.core.slice139 ^= this.core.slice67;
        this.core.slice139 = this.core.slice139 & this.core.slice31;
        this.core.slice139 = this.core.slice133 ^ this.core.slice139;
        this.core.slice139 = this.core.slice7 & this.core.slice139;
        // slice133 is reused as slice23 ^ slice61 and read four times before it is replaced with
        // slice23 & ~slice61.
        this.core.slice133 = this.core.slice23 ^ this.core.slice61;
        this.core.slice107 ^= this.core.slice133;
        this.core.slice107 = this.core.slice107 & ~this.core.slice31;
        this.core.slice107 = this.core.slice140 ^ this.core.slice107;
        this.core.slice67 = this.core.slice15 & ~this.core.slice133;
        this.core.slice67 = this.core.slice67 & this.core.slice31;
        this.core.slice141 = this.core.slice133 ^ this.core.slice141;
        this.core.slice116 = this.core.slice141 ^ this.core.slice116;
        this.core.slice116 = this.core.slice7 & this.core.slice116;
        this.core.slice116 = this.core.slice68 ^ this.core.slice116;
        this.core.slice87 = this.core.slice133 ^ this.core.slice87;
        this.core.slice136 = this.core.slice87 ^ this.core.slice136;
        // slice87 becomes slice61 & ~slice110, where slice110 = slice45 & slice29 from earlier. It
        // is held until it is combined with slice95 much later.
        this.core.slice87 = this.core.slice61 & ~this.core.slice110;
        this.core.slice133 = this.core.slice23 & ~this.core.slice61;
        this.core.slice68 = this.core.slice31 & ~this.core.slice133;
        this.core.slice68 = this.core.slice140 ^ this.core.slice68;
        this.core.slice68 = this.core.slice7 & this.core.slice68;
        this.core.slice152 = this.core.slice133 ^ this.core.slice152;
        this.core.slice140 = this.core.slice31 & ~this.core.slice152;
        this.core.slice140 = this.core.slice120 ^ this.core.slice140;
        this.core.slice68 = this.core.slice140 ^ this.core.slice68;
        // slice39 clears bits of slice68 before the XOR with slice116. The result is accumulated
        // into slice50, which later masks terms built from slice26 and slice4.
        this.core.slice68 &= ~this.core.slice39;
        this.core.slice68 = this.core.slice116 ^ this.core.slice68;
        this.core.slice50 = this.core.slice68 ^ this.core.slice50;
        this.core.slice152 = this.core.slice31 & ~this.core.slice152;
        this.core.slice152 = this.core.slice92 ^ this.core.slice152;
        this.core.slice162 = this.core.slice152 ^ this.core.slice162;
        // slice133 | slice61, with slice133 = slice23 & ~slice61, equals slice23 | slice61. With
        // slice23 = 1100 and slice61 = 1010, it gives 0100 | 1010 = 1110.
        this.core.slice152 = this.core.slice133 | this.core.slice61;
        this.core.slice160 = this.core.slice152 ^ this.core.slice160;
        this.core.slice122 = this.core.slice160 ^ this.core.slice122;
        this.core.slice122 = this.core.slice7 & this.core.slice122;
        this.core.slice122 = this.core.slice114 ^ this.core.slice122;
        this.core.slice122 |= this.core.slice39;
        this.core.slice122 = this.core.slice136 ^ this.core.slice122;
        // slice122 takes slice28 at the end of its chain. The new value is later read by slice98,
        // slice161 and slice88.
        this.core.slice122 ^= this.core.slice28;
        this.core.slice85 = this.core.slice152 ^ this.core.slice85;
        this.core.slice67 = this.core.slice85 ^ this.core.slice67;
        this.core.slice139 ^= this.core.slice67;
        this.core.slice139 &= ~this.core.slice39;
        this.core.slice139 = this.core.slice162 ^ this.core.slice139;
        // slice54 is updated here, so every later read of slice54 sees the new value, including
        // the slice54 and slice0 terms near the end.
        this.core.slice54 ^= this.core.slice139;
        // (slice15 & slice133) ^ slice133 reduces to slice133 & ~slice15. slice7 & ~ then keeps
        // the complement of that term only where slice7 is set.
        this.core.slice139 = this.core.slice15 & this.core.slice133;
        this.core.slice139 ^= this.core.slice133;
        this.core.slice139 = this.core.slice7 & ~this.core.slice139;
        this.core.slice139 ^= this.core.slice107;
        this.core.slice97 = this.core.slice139 ^ this.core.slice97;
        this.core.slice32 = this.core.slice97 ^ this.core.slice32;
        // slice108 is updated in place with slice30, slice60, slice38, slice6 and slice71. The
        // chain ends in slice55, which the next two steps read.
        this.core.slice108 &= ~this.core.slice30;
        this.core.slice108 ^= this.core.slice60;
        this.core.slice108 &= this.core.slice38;
        this.core.slice108 |= this.core.slice6;
        this.core.slice108 ^= this.core.slice71;
        this.core.slice75 = this.core.slice108 ^ this.core.slice75;
        this.core.slice55 = this.core.slice75 ^ this.core.slice55;
        // slice91 = slice55 & ~slice91 reads slice91's own previous value, so the result depends
        // on the state left before this call.
        this.core.slice48 &= ~this.core.slice55;
        this.core.slice91 = this.core.slice55 & ~this.core.slice91;
        this.core.slice75 = this.core.slice30 | this.core.slice60;
        this.core.slice75 = this.core.slice38 & ~this.core.slice75;
        this.core.slice65 = this.core.slice75 ^ this.core.slice65;
        this.core.slice65 = this.core.slice14 & this.core.slice65;
        this.core.slice65 = this.core.slice59 ^ this.core.slice65;
        this.core.slice51 = this.core.slice65 ^ this.core.slice51;
        this.core.slice142 ^= this.core.slice51;
        // slice5 | slice51 feeds slice59 and then slice65 itself. slice65 therefore ends as
        // slice27 | slice5 | slice51, which equals slice59 before slice121 was ORed in.
        this.core.slice65 = this.core.slice5 | this.core.slice51;
        this.core.slice59 = this.core.slice27 | this.core.slice65;
        this.core.slice59 = this.core.slice121 | this.core.slice59;
        this.core.slice65 = this.core.slice27 | this.core.slice65;
        this.core.slice75 = this.core.slice51 & ~this.core.slice5;
        this.core.slice108 = this.core.slice75 & ~this.core.slice27;
        this.core.slice71 = this.core.slice75 & ~this.core.slice121;
        this.core.slice97 = this.core.slice75 ^ this.core.slice27;
        this.core.slice97 ^= this.core.slice121;
        // slice51 & ~(slice51 & ~slice5) reduces to slice51 & slice5. With slice51 = 1100 and
        // slice5 = 1010, slice75 = 0100 and slice139 = 1000.
        this.core.slice139 = this.core.slice51 & ~this.core.slice75;
        this.core.slice107 = this.core.slice121 | this.core.slice139;
        this.core.slice107 = this.core.slice51 ^ this.core.slice107;
        this.core.slice133 = this.core.slice139 ^ this.core.slice27;
        this.core.slice133 &= ~this.core.slice121;
        // slice157 has not been written earlier in this call, so this step reads the value left by
        // the previous call. slice157 is reassigned a few steps later.
        this.core.slice133 = this.core.slice157 ^ this.core.slice133;
        this.core.slice65 ^= this.core.slice139;
        this.core.slice65 &= ~this.core.slice121;
        this.core.slice65 = this.core.slice51 ^ this.core.slice65;
        this.core.slice139 = this.core.slice75 & ~this.core.slice27;
        this.core.slice157 = this.core.slice27 | this.core.slice75;
        this.core.slice76 = this.core.slice157 ^ this.core.slice76;
        this.core.slice157 = this.core.slice51 & ~this.core.slice27;
        this.core.slice162 = this.core.slice51 & this.core.slice5;
        this.core.slice67 = this.core.slice5 ^ this.core.slice51;
        this.core.slice85 = this.core.slice67 & ~this.core.slice27;
        this.core.slice85 = this.core.slice162 ^ this.core.slice85;
        this.core.slice161 = this.core.slice85 ^ this.core.slice161;
        this.core.slice85 = this.core.slice67 & ~this.core.slice27;
        this.core.slice85 = this.core.slice75 ^ this.core.slice85;
        this.core.slice157 ^= this.core.slice67;
        this.core.slice157 = this.core.slice121 | this.core.slice157;
        // slice75 changes from slice51 & ~slice5 to slice5 & ~slice51. slice108 keeps a term from
        // the old value, so the XOR that finishes slice108 mixes both.
        this.core.slice75 = this.core.slice5 & ~this.core.slice51;
        this.core.slice162 = this.core.slice27 | this.core.slice75;
        this.core.slice162 = this.core.slice67 ^ this.core.slice162;
        this.core.slice157 = this.core.slice162 ^ this.core.slice157;
        this.core.slice162 = this.core.slice27 | this.core.slice75;
        this.core.slice162 = this.core.slice5 ^ this.core.slice162;
        this.core.slice152 = this.core.slice121 | this.core.slice162;
        this.core.slice71 = this.core.slice162 ^ this.core.slice71;
        // slice75 | slice51, with slice75 = slice5 & ~slice51, equals slice5 | slice51. slice136
        // is then rebuilt from slice162 & ~slice27 three times. Each copy is consumed, into
        // slice130 and slice59, into slice152, or with slice139, before the next one is formed.
        this.core.slice162 = this.core.slice75 | this.core.slice51;
        this.core.slice136 = this.core.slice162 & ~this.core.slice27;
        this.core.slice130 = this.core.slice136 ^ this.core.slice130;
        this.core.slice59 = this.core.slice136 ^ this.core.slice59;
        this.core.slice136 = this.core.slice162 & ~this.core.slice27;
        this.core.slice136 = this.core.slice51 ^ this.core.slice136;
        this.core.slice152 = this.core.slice136 ^ this.core.slice152;
        this.core.slice136 = this.core.slice162 & ~this.core.slice27;
        this.core.slice136 = this.core.slice67 ^ this.core.slice136;
        this.core.slice136 = this.core.slice121 | this.core.slice136;
        this.core.slice139 = this.core.slice162 ^ this.core.slice139;
        this.core.slice136 = this.core.slice139 ^ this.core.slice136;
        this.core.slice139 = this.core.slice75 & ~this.core.slice27;
        this.core.slice139 = this.core.slice67 ^ this.core.slice139;
        this.core.slice139 = this.core.slice121 | this.core.slice139;
        this.core.slice139 = this.core.slice142 ^ this.core.slice139;
        this.core.slice108 = this.core.slice75 ^ this.core.slice108;
        this.core.slice108 ^= this.core.slice121;
        // slice1 and slice25 are each computed from their own previous contents, so the outcome
        // depends on the state left before this call.
        this.core.slice1 = this.core.slice17 & ~this.core.slice1;
        this.core.slice25 = this.core.slice1 & ~this.core.slice25;
        this.core.slice25 = this.core.slice33 & ~this.core.slice25;
        this.core.slice80 = this.core.slice25 ^ this.core.slice80;
        this.core.slice80 |= this.core.slice63;
        this.core.slice80 = this.core.slice103 ^ this.core.slice80;
        this.core.slice12 = this.core.slice80 ^ this.core.slice12;
        this.core.slice80 = this.core.slice12 & ~this.core.slice101;
        this.core.slice80 &= ~this.core.slice36;
        this.core.slice103 = this.core.slice12 & this.core.slice4;
        this.core.slice103 = this.core.slice20 ^ this.core.slice103;
        this.core.slice25 = this.core.slice4 ^ this.core.slice12;
        this.core.slice33 = this.core.slice12 & ~this.core.slice112;
        // (slice12 & ~slice112) ^ slice112 equals slice12 | slice112. slice36 is then ORed in, and
        // slice1 is folded on top.
        this.core.slice33 = this.core.slice112 ^ this.core.slice33;
        this.core.slice33 |= this.core.slice36;
        this.core.slice1 = this.core.slice12 & this.core.slice4;
        this.core.slice1 = this.core.slice70 ^ this.core.slice1;
        // slice70 and slice17 both take (slice12 & ~slice146) ^ slice112 ORed with slice36.
        // slice17 then adds slice25, while slice70 adds slice1 and slice28.
        this.core.slice70 = this.core.slice12 & ~this.core.slice146;
        this.core.slice70 = this.core.slice112 ^ this.core.slice70;
        this.core.slice17 = this.core.slice70 | this.core.slice36;
        this.core.slice17 = this.core.slice25 ^ this.core.slice17;
        this.core.slice70 |= this.core.slice36;
        this.core.slice70 = this.core.slice1 ^ this.core.slice70;
        this.core.slice70 |= this.core.slice28;
        this.core.slice1 = this.core.slice12 & ~this.core.slice20;
        this.core.slice1 = this.core.slice98 ^ this.core.slice1;
        this.core.slice33 = this.core.slice1 ^ this.core.slice33;
        // slice104 and, below, slice129 are formed from their own previous contents combined with
        // slice12, so they also carry state from before this call.
        this.core.slice104 = this.core.slice12 & this.core.slice104;
        this.core.slice104 |= this.core.slice36;
        this.core.slice1 = this.core.slice12 & ~this.core.slice4;
        this.core.slice1 = this.core.slice146 ^ this.core.slice1;
        this.core.slice104 = this.core.slice1 ^ this.core.slice104;
        this.core.slice70 = this.core.slice104 ^ this.core.slice70;
        this.core.slice129 = this.core.slice12 & ~this.core.slice129;
        this.core.slice129 = this.core.slice101 ^ this.core.slice129;
        this.core.slice80 = this.core.slice129 ^ this.core.slice80;
        this.core.slice129 = this.core.slice12 & ~this.core.slice146;
        this.core.slice129 &= ~this.core.slice36;
        this.core.slice129 = this.core.slice103 ^ this.core.slice129;
        this.core.slice129 &= ~this.core.slice28;
        this.core.slice129 = this.core.slice17 ^ this.core.slice129;
        this.core.slice146 = this.core.slice12 & this.core.slice146;
        // slice146 becomes (slice12 & slice146) ^ slice112 after the earlier reads of slice146. It
        // then reaches slice77 and, much later, slice88.
        this.core.slice146 = this.core.slice112 ^ this.core.slice146;
        this.core.slice77 = this.core.slice146 ^ this.core.slice77;
        this.core.slice77 |= this.core.slice28;
        this.core.slice77 = this.core.slice33 ^ this.core.slice77;
        // slice58 selects between two results. Where slice58 is set, slice33 = ~slice77 ^ slice70;
        // where it is clear, slice33 = slice70. The result is folded into slice63.
        this.core.slice33 = this.core.slice58 & ~this.core.slice77;
        this.core.slice33 = this.core.slice70 ^ this.core.slice33;
        this.core.slice63 = this.core.slice33 ^ this.core.slice63;
        // From here slice63, slice31, slice39 and slice55 drive a group of masks. slice33 is
        // reused as slice31 & ~slice63 only after slice63 has absorbed its old value.
        this.core.slice33 = this.core.slice31 & ~this.core.slice63;
        this.core.slice112 = this.core.slice39 & ~this.core.slice33;
        this.core.slice17 = this.core.slice33 ^ this.core.slice39;
        this.core.slice17 &= ~this.core.slice55;
        this.core.slice103 = this.core.slice39 & this.core.slice33;
        this.core.slice103 &= ~this.core.slice55;
        this.core.slice103 = this.core.slice33 ^ this.core.slice103;
        this.core.slice101 = this.core.slice31 & ~this.core.slice33;
        this.core.slice104 = this.core.slice39 & ~this.core.slice101;
        this.core.slice104 = this.core.slice101 ^ this.core.slice104;
        this.core.slice101 = this.core.slice39 & ~this.core.slice101;
        this.core.slice101 = this.core.slice55 | this.core.slice101;
        this.core.slice1 = this.core.slice39 & ~this.core.slice33;
        // slice98 = slice63 ^ slice31 feeds slice25, slice142, slice67 and slice112 before it is
        // replaced.
        this.core.slice98 = this.core.slice63 ^ this.core.slice31;
        this.core.slice25 = this.core.slice39 & this.core.slice98;
        this.core.slice25 = this.core.slice33 ^ this.core.slice25;
        this.core.slice142 = this.core.slice39 & this.core.slice98;
        this.core.slice67 = this.core.slice98 ^ this.core.slice39;
        this.core.slice67 &= ~this.core.slice55;
        this.core.slice112 = this.core.slice98 ^ this.core.slice112;
        this.core.slice101 = this.core.slice112 ^ this.core.slice101;
        this.core.slice98 = this.core.slice39 & ~this.core.slice98;
        this.core.slice98 = this.core.slice33 ^ this.core.slice98;
        this.core.slice48 = this.core.slice98 ^ this.core.slice48;
        this.core.slice48 = this.core.slice47 & ~this.core.slice48;
        // slice31 ^ (slice39 & slice63 & slice31) reduces to slice31 & ~(slice39 & slice63). With
        // slice31 = 1100, slice39 = 1110 and slice63 = 0110, the AND chain gives 0100 and the
        // result is 1000.
        this.core.slice98 = this.core.slice63 & this.core.slice31;
        this.core.slice98 = this.core.slice39 & this.core.slice98;
        this.core.slice98 = this.core.slice31 ^ this.core.slice98;
        this.core.slice98 |= this.core.slice55;
        this.core.slice33 = this.core.slice39 & ~this.core.slice63;
        this.core.slice98 = this.core.slice33 ^ this.core.slice98;
        // slice124 is rebuilt from its own previous value masked by slice63. It then carries
        // slice64 into slice12.
        this.core.slice124 = this.core.slice63 & ~this.core.slice124;
        this.core.slice124 = this.core.slice64 ^ this.core.slice124;
        this.core.slice12 = this.core.slice124 ^ this.core.slice12;
        this.core.slice164 &= ~this.core.slice63;
        this.core.slice164 = this.core.slice86 ^ this.core.slice164;
        // slice30 changes here, so later reads of slice30 see the new value, such as those in
        // slice94, slice116, slice74 and slice100 below.
        this.core.slice30 = this.core.slice164 ^ this.core.slice30;
        this.core.slice164 = this.core.slice63 | this.core.slice31;
        this.core.slice118 = this.core.slice164 ^ this.core.slice118;
        this.core.slice124 = this.core.slice55 & ~this.core.slice118;
        this.core.slice124 = this.core.slice104 ^ this.core.slice124;
        this.core.slice124 = this.core.slice47 & ~this.core.slice124;
        this.core.slice118 |= this.core.slice55;
        this.core.slice64 = this.core.slice55 & ~this.core.slice164;
        this.core.slice64 = this.core.slice112 ^ this.core.slice64;
        this.core.slice64 = this.core.slice47 & this.core.slice64;
        this.core.slice112 = this.core.slice39 & this.core.slice63;
        this.core.slice111 = this.core.slice63 & ~this.core.slice111;
        this.core.slice111 = this.core.slice86 ^ this.core.slice111;
        this.core.slice26 = this.core.slice111 ^ this.core.slice26;
        // slice26 and slice34 are combined into their XOR, their AND, both differences and their
        // OR. slice114 = slice26 | (slice34 & ~slice26) reduces to slice26 | slice34, the same
        // value as slice92.
        this.core.slice111 = this.core.slice50 & this.core.slice26;
        this.core.slice86 = this.core.slice34 ^ this.core.slice26;
        this.core.slice33 = this.core.slice34 & this.core.slice26;
        this.core.slice162 = this.core.slice34 & ~this.core.slice26;
        this.core.slice114 = this.core.slice26 | this.core.slice162;
        this.core.slice160 = this.core.slice26 & ~this.core.slice34;
        this.core.slice92 = this.core.slice26 | this.core.slice34;
        this.core.slice68 = this.core.slice39 & ~this.core.slice63;
        this.core.slice68 = this.core.slice63 ^ this.core.slice68;
        this.core.slice116 = this.core.slice68 & ~this.core.slice55;
        this.core.slice158 = this.core.slice63 & this.core.slice158;
        this.core.slice158 = this.core.slice18 ^ this.core.slice158;
        this.core.slice40 = this.core.slice158 ^ this.core.slice40;
        // slice123 absorbs slice63 and is folded into both slice91 and slice67. slice67 then takes
        // slice47 as a mask before the XOR with slice91.
        this.core.slice123 = this.core.slice63 ^ this.core.slice123;
        this.core.slice91 = this.core.slice123 ^ this.core.slice91;
        this.core.slice67 = this.core.slice123 ^ this.core.slice67;
        this.core.slice67 = this.core.slice47 & this.core.slice67;
        this.core.slice67 = this.core.slice91 ^ this.core.slice67;
        // slice91 is reused as slice63 & ~slice31. It then feeds slice142, slice125, slice112,
        // slice1 and slice31 | slice91.
        this.core.slice91 = this.core.slice63 & ~this.core.slice31;
        this.core.slice142 = this.core.slice91 ^ this.core.slice142;
        this.core.slice17 = this.core.slice142 ^ this.core.slice17;
        this.core.slice48 = this.core.slice17 ^ this.core.slice48;
        this.core.slice125 = this.core.slice91 ^ this.core.slice125;
        this.core.slice125 = this.core.slice125 & ~this.core.slice55;
        this.core.slice125 = this.core.slice25 ^ this.core.slice125;
        this.core.slice125 = this.core.slice47 & this.core.slice125;
        this.core.slice125 = this.core.slice103 ^ this.core.slice125;
        this.core.slice125 |= this.core.slice89;
        this.core.slice112 = this.core.slice91 ^ this.core.slice112;
        this.core.slice112 = this.core.slice47 & ~this.core.slice112;
        this.core.slice112 = this.core.slice101 ^ this.core.slice112;
        this.core.slice125 = this.core.slice112 ^ this.core.slice125;
        this.core.slice8 = this.core.slice125 ^ this.core.slice8;
        // (slice39 & slice91) ^ slice91 reduces to slice91 & ~slice39. With slice91 = 1100 and
        // slice39 = 1010, it gives 1000 ^ 1100 = 0100.
        this.core.slice125 = this.core.slice39 & this.core.slice91;
        this.core.slice125 = this.core.slice91 ^ this.core.slice125;
        this.core.slice125 &= ~this.core.slice55;
        this.core.slice125 = this.core.slice164 ^ this.core.slice125;
        this.core.slice124 = this.core.slice125 ^ this.core.slice124;
        this.core.slice124 &= ~this.core.slice89;
        this.core.slice124 = this.core.slice48 ^ this.core.slice124;
        this.core.slice124 ^= this.core.slice58;
        this.core.slice1 = this.core.slice91 ^ this.core.slice1;
        this.core.slice116 = this.core.slice1 ^ this.core.slice116;
        this.core.slice64 = this.core.slice116 ^ this.core.slice64;
        // slice31 | (slice63 & ~slice31) reduces to slice31 | slice63. slice116 then takes
        // slice39, slice55, slice47 and slice89 in turn before reaching slice60.
        this.core.slice91 = this.core.slice31 | this.core.slice91;
        this.core.slice116 = this.core.slice91 ^ this.core.slice39;
        this.core.slice116 &= ~this.core.slice55;
        this.core.slice116 = this.core.slice68 ^ this.core.slice116;
        this.core.slice116 = this.core.slice47 & ~this.core.slice116;
        this.core.slice116 = this.core.slice98 ^ this.core.slice116;
        this.core.slice116 |= this.core.slice89;
        this.core.slice116 = this.core.slice67 ^ this.core.slice116;
        this.core.slice60 = this.core.slice116 ^ this.core.slice60;
        // (slice30 | slice60) ^ slice60 reduces to slice30 & ~slice60. Meanwhile slice67, slice68
        // and slice48 receive identical copies of slice60 & ~slice30, each of which is changed
        // later.
        this.core.slice116 = this.core.slice30 | this.core.slice60;
        this.core.slice116 = this.core.slice60 ^ this.core.slice116;
        this.core.slice67 = this.core.slice60 & ~this.core.slice30;
        this.core.slice98 = this.core.slice60 & ~this.core.slice122;
        this.core.slice68 = this.core.slice60 & ~this.core.slice30;
        this.core.slice1 = this.core.slice30 | this.core.slice60;
        this.core.slice48 = this.core.slice60 & ~this.core.slice30;
        // slice164 still holds slice63 | slice31, and slice91 holds the same OR. slice91 therefore
        // becomes (slice31 | slice63) & ~slice39.
        this.core.slice91 = this.core.slice39 & this.core.slice91;
        this.core.slice91 = this.core.slice164 ^ this.core.slice91;
        this.core.slice118 = this.core.slice91 ^ this.core.slice118;
        this.core.slice118 = this.core.slice47 & this.core.slice118;
        this.core.slice91 = this.core.slice55 | this.core.slice91;
        this.core.slice91 = this.core.slice104 ^ this.core.slice91;
        this.core.slice118 = this.core.slice91 ^ this.core.slice118;
        this.core.slice118 &= ~this.core.slice89;
        this.core.slice118 = this.core.slice64 ^ this.core.slice118;
        this.core.slice10 = this.core.slice118 ^ this.core.slice10;
        this.core.slice77 &= ~this.core.slice58;
        this.core.slice77 = this.core.slice70 ^ this.core.slice77;
        // slice53 is updated here and becomes the main selector, together with slice29, slice45,
        // slice110, slice78 and slice37, for the group that ends in slice2, slice4, slice16 and
        // slice22.
        this.core.slice53 = this.core.slice77 ^ this.core.slice53;
        this.core.slice77 = this.core.slice29 ^ this.core.slice53;
        this.core.slice77 &= ~this.core.slice37;
        this.core.slice70 = this.core.slice53 & this.core.slice110;
        this.core.slice70 &= ~this.core.slice37;
        this.core.slice118 = this.core.slice53 & this.core.slice145;
        this.core.slice118 = this.core.slice78 ^ this.core.slice118;
        this.core.slice118 &= ~this.core.slice37;
        this.core.slice64 = this.core.slice53 & this.core.slice78;
        // (slice53 & slice78) ^ slice78 reduces to slice78 & ~slice53.
        this.core.slice64 = this.core.slice78 ^ this.core.slice64;
        this.core.slice91 = this.core.slice53 & ~this.core.slice29;
        this.core.slice91 &= this.core.slice37;
        this.core.slice104 = this.core.slice53 & ~this.core.slice45;
        this.core.slice113 = this.core.slice104 ^ this.core.slice113;
        this.core.slice113 = this.core.slice61 & this.core.slice113;
        this.core.slice104 = this.core.slice53 & ~this.core.slice45;
        this.core.slice104 = this.core.slice94 ^ this.core.slice104;
        this.core.slice118 = this.core.slice104 ^ this.core.slice118;
        this.core.slice113 = this.core.slice118 ^ this.core.slice113;
        this.core.slice113 |= this.core.slice7;
        this.core.slice118 = this.core.slice95 ^ this.core.slice53;
        this.core.slice118 ^= this.core.slice37;
        this.core.slice104 = this.core.slice53 & ~this.core.slice29;
        // (slice53 & ~slice29) ^ slice29 reduces to slice53 | slice29. With slice53 = 1100 and
        // slice29 = 1010, it gives 0100 ^ 1010 = 1110.
        this.core.slice104 = this.core.slice29 ^ this.core.slice104;
        this.core.slice164 = this.core.slice104 & ~this.core.slice37;
        this.core.slice164 = this.core.slice78 ^ this.core.slice164;
        this.core.slice104 |= this.core.slice37;
        this.core.slice104 = this.core.slice53 ^ this.core.slice104;
        this.core.slice104 = this.core.slice61 & this.core.slice104;
        this.core.slice104 = this.core.slice164 ^ this.core.slice104;
        this.core.slice113 = this.core.slice104 ^ this.core.slice113;
        // slice2 is updated and then split by slice149. slice113 and slice104 get identical copies
        // of slice2 & ~slice149, and slice125 = slice2 ^ that copy reduces to slice2 & slice149.
        this.core.slice2 = this.core.slice113 ^ this.core.slice2;
        this.core.slice113 = this.core.slice2 & ~this.core.slice149;
        this.core.slice104 = this.core.slice2 & ~this.core.slice149;
        this.core.slice164 = this.core.slice162 & this.core.slice2;
        this.core.slice164 = this.core.slice10 | this.core.slice164;
        this.core.slice125 = this.core.slice2 & ~this.core.slice149;
        this.core.slice125 = this.core.slice2 ^ this.core.slice125;
        this.core.slice112 = this.core.slice86 & ~this.core.slice2;
        this.core.slice101 = this.core.slice2 & ~this.core.slice160;
        this.core.slice101 = this.core.slice101 & ~this.core.slice10;
        // slice53 & ~slice29 is formed again here. slice103 and slice91 then take separate paths
        // through slice61 and slice7 before reaching slice73 and slice4.
        this.core.slice103 = this.core.slice53 & ~this.core.slice29;
        this.core.slice103 = this.core.slice110 ^ this.core.slice103;
        this.core.slice73 = this.core.slice103 ^ this.core.slice73;
        this.core.slice73 = this.core.slice61 & this.core.slice73;
        this.core.slice103 = this.core.slice53 & this.core.slice110;
        this.core.slice103 = this.core.slice78 ^ this.core.slice103;
        this.core.slice25 = this.core.slice53 & this.core.slice45;
        this.core.slice91 = this.core.slice25 ^ this.core.slice91;
        this.core.slice91 = this.core.slice61 & this.core.slice91;
        this.core.slice91 = this.core.slice70 ^ this.core.slice91;
        this.core.slice91 |= this.core.slice7;
        this.core.slice25 = this.core.slice37 | this.core.slice25;
        this.core.slice25 = this.core.slice64 ^ this.core.slice25;
        this.core.slice73 = this.core.slice25 ^ this.core.slice73;
        // slice95 still holds slice45 & ~slice29 from earlier. Its AND with slice53 leads, through
        // slice69 and slice61, to the slice16 update.
        this.core.slice95 = this.core.slice53 & this.core.slice95;
        this.core.slice95 = this.core.slice29 ^ this.core.slice95;
        this.core.slice69 = this.core.slice95 ^ this.core.slice69;
        this.core.slice69 = this.core.slice61 & ~this.core.slice69;
        this.core.slice145 ^= this.core.slice53;
        this.core.slice95 = this.core.slice53 & ~this.core.slice110;
        this.core.slice95 = this.core.slice143 ^ this.core.slice95;
        this.core.slice95 = this.core.slice37 & ~this.core.slice95;
        this.core.slice95 = this.core.slice103 ^ this.core.slice95;
        this.core.slice87 = this.core.slice95 ^ this.core.slice87;
        this.core.slice91 = this.core.slice87 ^ this.core.slice91;
        // slice4 is updated and, with slice26 and slice50, split into many combinations. slice143
        // = slice4 & ~slice26 is read repeatedly before it is replaced.
        this.core.slice4 = this.core.slice91 ^ this.core.slice4;
        this.core.slice91 = this.core.slice12 & this.core.slice4;
        this.core.slice87 = this.core.slice4 & this.core.slice26;
        this.core.slice95 = this.core.slice50 & this.core.slice87;
        this.core.slice111 = this.core.slice87 ^ this.core.slice111;
        this.core.slice143 = this.core.slice4 & ~this.core.slice26;
        this.core.slice25 = this.core.slice4 & ~this.core.slice143;
        this.core.slice64 = this.core.slice50 & ~this.core.slice25;
        this.core.slice70 = this.core.slice50 & ~this.core.slice143;
        this.core.slice17 = this.core.slice50 & this.core.slice143;
        this.core.slice142 = this.core.slice50 & this.core.slice143;
        this.core.slice123 = this.core.slice50 & this.core.slice143;
        this.core.slice123 = this.core.slice26 ^ this.core.slice123;
        this.core.slice95 = this.core.slice143 ^ this.core.slice95;
        this.core.slice158 = this.core.slice50 & this.core.slice143;
        // slice143 is rebuilt as slice26 ^ (slice50 & ~slice143). This reads the old slice143, so
        // it must be the last use of that value.
        this.core.slice143 = this.core.slice50 & ~this.core.slice143;
        this.core.slice143 = this.core.slice26 ^ this.core.slice143;
        this.core.slice18 = this.core.slice50 & ~this.core.slice4;
        this.core.slice18 = this.core.slice4 ^ this.core.slice18;
        this.core.slice140 = this.core.slice26 ^ this.core.slice4;
        this.core.slice70 = this.core.slice140 ^ this.core.slice70;
        this.core.slice120 = this.core.slice50 & ~this.core.slice140;
        this.core.slice120 = this.core.slice87 ^ this.core.slice120;
        this.core.slice87 = this.core.slice50 & this.core.slice140;
        this.core.slice87 = this.core.slice25 ^ this.core.slice87;
        // slice25 is reused as slice26 | slice4 and then as slice26 & ~slice4. slice137 = (slice26
        // & ~slice4) | slice4 reduces to slice26 | slice4.
        this.core.slice25 = this.core.slice26 | this.core.slice4;
        this.core.slice158 = this.core.slice25 ^ this.core.slice158;
        this.core.slice64 = this.core.slice25 ^ this.core.slice64;
        this.core.slice141 = this.core.slice50 & ~this.core.slice4;
        this.core.slice141 = this.core.slice140 ^ this.core.slice141;
        this.core.slice79 = this.core.slice50 & ~this.core.slice4;
        this.core.slice79 = this.core.slice25 ^ this.core.slice79;
        this.core.slice25 = this.core.slice26 & ~this.core.slice4;
        this.core.slice147 = this.core.slice50 & this.core.slice25;
        this.core.slice142 = this.core.slice25 ^ this.core.slice142;
        this.core.slice137 = this.core.slice25 | this.core.slice4;
        this.core.slice128 = this.core.slice50 & this.core.slice137;
        this.core.slice128 = this.core.slice140 ^ this.core.slice128;
        this.core.slice131 = this.core.slice50 & this.core.slice137;
        this.core.slice131 = this.core.slice26 ^ this.core.slice131;
        this.core.slice154 = this.core.slice53 & ~this.core.slice94;
        this.core.slice154 = this.core.slice78 ^ this.core.slice154;
        this.core.slice154 |= this.core.slice37;
        this.core.slice154 = this.core.slice103 ^ this.core.slice154;
        this.core.slice69 = this.core.slice154 ^ this.core.slice69;
        this.core.slice69 &= ~this.core.slice7;
        this.core.slice69 = this.core.slice73 ^ this.core.slice69;
        this.core.slice16 = this.core.slice69 ^ this.core.slice16;
        // (slice16 & ~slice32) ^ slice32 reduces to slice16 | slice32. slice73, slice154 and
        // slice103 keep slice16 & ~slice32, the XOR and the AND, and slice0 later masks slice73
        // and slice154.
        this.core.slice69 = this.core.slice16 & ~this.core.slice32;
        this.core.slice69 = this.core.slice32 ^ this.core.slice69;
        this.core.slice73 = this.core.slice16 & ~this.core.slice32;
        this.core.slice154 = this.core.slice32 ^ this.core.slice16;
        this.core.slice103 = this.core.slice16 & this.core.slice32;
        // slice94 still holds slice29 & ~slice110. slice53 & ~slice94 leads through slice77,
        // slice61 and slice7 to the slice22 update.
        this.core.slice94 = this.core.slice53 & ~this.core.slice94;
        this.core.slice94 = this.core.slice110 ^ this.core.slice94;
        this.core.slice77 = this.core.slice94 ^ this.core.slice77;
        this.core.slice94 = this.core.slice61 & ~this.core.slice77;
        this.core.slice94 = this.core.slice118 ^ this.core.slice94;
        this.core.slice77 = this.core.slice61 & this.core.slice77;
        this.core.slice118 = this.core.slice45 ^ this.core.slice53;
        this.core.slice118 &= ~this.core.slice37;
        this.core.slice118 = this.core.slice145 ^ this.core.slice118;
        this.core.slice77 = this.core.slice118 ^ this.core.slice77;
        this.core.slice77 &= ~this.core.slice7;
        this.core.slice77 = this.core.slice94 ^ this.core.slice77;
        this.core.slice22 ^= this.core.slice77;
        // slice60 | slice22 becomes slice77, and slice77 & ~slice60 reduces to slice22 & ~slice60.
        // slice94 is therefore slice30 | (slice22 & ~slice60).
        this.core.slice77 = this.core.slice60 | this.core.slice22;
        this.core.slice48 = this.core.slice77 ^ this.core.slice48;
        this.core.slice94 = this.core.slice77 & ~this.core.slice60;
        this.core.slice94 = this.core.slice30 | this.core.slice94;
        this.core.slice118 = this.core.slice22 & this.core.slice60;
        this.core.slice145 = this.core.slice30 | this.core.slice118;
        this.core.slice145 = this.core.slice77 ^ this.core.slice145;
        this.core.slice110 = this.core.slice30 | this.core.slice118;
        this.core.slice78 = this.core.slice60 & ~this.core.slice118;
        this.core.slice132 = this.core.slice78 ^ this.core.slice30;
        this.core.slice68 = this.core.slice22 ^ this.core.slice68;
        this.core.slice82 = this.core.slice22 ^ this.core.slice60;
        this.core.slice81 = this.core.slice30 | this.core.slice82;
        this.core.slice81 ^= this.core.slice118;
        this.core.slice102 = this.core.slice82 & ~this.core.slice30;
        this.core.slice102 = this.core.slice77 ^ this.core.slice102;
        // slice77 narrows to slice22 & ~slice60 and then to slice22 & ~slice60 & ~slice30, the
        // same value slice119 receives. Only then is it XORed with slice82 = slice22 ^ slice60.
        this.core.slice77 = this.core.slice22 & ~this.core.slice60;
        this.core.slice110 = this.core.slice77 ^ this.core.slice110;
        this.core.slice56 = this.core.slice77 & ~this.core.slice30;
        this.core.slice56 = this.core.slice60 ^ this.core.slice56;
        this.core.slice119 = this.core.slice77 & ~this.core.slice30;
        this.core.slice77 &= ~this.core.slice30;
        this.core.slice77 = this.core.slice82 ^ this.core.slice77;
        // slice88 is rebuilt from its own previous contents with slice146, slice28 and slice80. It
        // is read again at the slice58 update near the end.
        this.core.slice88 = this.core.slice146 ^ this.core.slice88;
        this.core.slice88 |= this.core.slice28;
        this.core.slice88 = this.core.slice80 ^ this.core.slice88;
        // slice58 selects which bits of ~slice88 join slice129. The sum goes into slice49, which
        // then serves as an OR mask for several fields.
        this.core.slice80 = this.core.slice58 & ~this.core.slice88;
        this.core.slice80 = this.core.slice129 ^ this.core.slice80;
        this.core.slice49 = this.core.slice80 ^ this.core.slice49;
        this.core.slice138 = this.core.slice49 | this.core.slice138;
        this.core.slice138 = this.core.slice99 ^ this.core.slice138;
        this.core.slice138 |= this.core.slice134;
        this.core.slice72 = this.core.slice49 | this.core.slice72;
        this.core.slice72 = this.core.slice127 ^ this.core.slice72;
        this.core.slice150 = this.core.slice49 | this.core.slice150;
        this.core.slice150 = this.core.slice66 ^ this.core.slice150;
        this.core.slice150 &= ~this.core.slice134;
        this.core.slice144 &= ~this.core.slice49;
        this.core.slice144 = this.core.slice100 ^ this.core.slice144;
        this.core.slice74 = this.core.slice49 | this.core.slice74;
        this.core.slice74 = this.core.slice106 ^ this.core.slice74;
        this.core.slice74 |= this.core.slice134;
        this.core.slice74 = this.core.slice144 ^ this.core.slice74;
        // slice14 is updated here. slice74 and slice144 are then rebuilt from it and from slice30
        // and slice1.
        this.core.slice14 = this.core.slice74 ^ this.core.slice14;
        this.core.slice74 = this.core.slice14 | this.core.slice30;
        this.core.slice144 = this.core.slice1 & ~this.core.slice14;
        this.core.slice155 = this.core.slice49 | this.core.slice155;
        this.core.slice155 = this.core.slice163 ^ this.core.slice155;
        this.core.slice138 = this.core.slice155 ^ this.core.slice138;
        // slice0 is updated. slice54 & ~slice0 is then recomputed into slice155, slice163,
        // slice66, slice127 and slice99, so each field holds its own copy.
        this.core.slice0 = this.core.slice138 ^ this.core.slice0;
        this.core.slice138 = this.core.slice32 & ~this.core.slice0;
        this.core.slice138 = this.core.slice8 & ~this.core.slice138;
        this.core.slice155 = this.core.slice54 & ~this.core.slice0;
        this.core.slice163 = this.core.slice54 & ~this.core.slice0;
        this.core.slice106 = this.core.slice54 & this.core.slice0;
        // slice106 and slice100 start from slice54 & slice0, and slice100 ends as slice30 &
        // ~(slice54 & slice0).
        this.core.slice100 = this.core.slice54 & this.core.slice0;
        this.core.slice100 = this.core.slice30 & ~this.core.slice100;
        this.core.slice66 = this.core.slice54 & ~this.core.slice0;
        this.core.slice73 = this.core.slice0 & this.core.slice73;
        this.core.slice154 = this.core.slice154 & ~this.core.slice0;
        this.core.slice127 = this.core.slice54 & ~this.core.slice0;
        this.core.slice127 = this.core.slice127 & this.core.slice30;
        this.core.slice99 = this.core.slice54 & ~this.core.slice0;
        this.core.slice13 &= ~this.core.slice49;
        this.core.slice13 = this.core.slice153 ^ this.core.slice13;
        this.core.slice13 |= this.core.slice134;
        this.core.slice13 = this.core.slice72 ^ this.core.slice13;
        // slice36 takes slice13, which combines slice153, slice49, slice134 and slice72.
        this.core.slice36 = this.core.slice13 ^ this.core.slice36;
        this.core.slice151 &= ~this.core.slice49;
        this.core.slice151 = this.core.slice126 ^ this.core.slice151;
        this.core.slice150 = this.core.slice151 ^ this.core.slice150;
        // slice105 is updated and, with slice34, slice160, slice2 and slice10, forms most of the
        // remaining results.
        this.core.slice105 = this.core.slice150 ^ this.core.slice105;
        this.core.slice150 = this.core.slice105 & this.core.slice160;
        this.core.slice150 &= ~this.core.slice2;
        this.core.slice151 = this.core.slice160 ^ this.core.slice105;
        this.core.slice151 = this.core.slice2 | this.core.slice151;
        this.core.slice126 = this.core.slice105 & this.core.slice34;
        this.core.slice126 = this.core.slice33 ^ this.core.slice126;
        this.core.slice33 = this.core.slice126 & ~this.core.slice2;
        this.core.slice13 = this.core.slice105 & this.core.slice114;
        this.core.slice13 = this.core.slice2 | this.core.slice13;
        this.core.slice72 = this.core.slice105 & ~this.core.slice92;
        this.core.slice72 = this.core.slice86 ^ this.core.slice72;
        this.core.slice112 = this.core.slice72 ^ this.core.slice112;
        this.core.slice112 &= ~this.core.slice10;
        this.core.slice112 = this.core.slice150 ^ this.core.slice112;
        this.core.slice150 = this.core.slice105 & ~this.core.slice34;
        this.core.slice150 = this.core.slice86 ^ this.core.slice150;
        this.core.slice13 = this.core.slice150 ^ this.core.slice13;
        this.core.slice150 = this.core.slice105 & this.core.slice34;
        // (slice105 & slice34) ^ slice34 reduces to slice34 & ~slice105. With slice105 = 1100 and
        // slice34 = 1010, it gives 1000 ^ 1010 = 0010.
        this.core.slice150 = this.core.slice34 ^ this.core.slice150;
        this.core.slice150 = this.core.slice2 | this.core.slice150;
        this.core.slice162 = this.core.slice105 & this.core.slice162;
        this.core.slice151 = this.core.slice162 ^ this.core.slice151;
        this.core.slice151 = this.core.slice151 | this.core.slice10;
        this.core.slice162 = this.core.slice105 & this.core.slice34;
        this.core.slice162 = this.core.slice160 ^ this.core.slice162;
        this.core.slice162 &= ~this.core.slice2;
        this.core.slice162 = this.core.slice126 ^ this.core.slice162;
        this.core.slice162 &= ~this.core.slice10;
        this.core.slice162 = this.core.slice13 ^ this.core.slice162;
        // slice13 is reused as slice10 & (slice2 | slice105) after its earlier value has reached
        // slice162.
        this.core.slice13 = this.core.slice2 | this.core.slice105;
        this.core.slice13 = this.core.slice10 & this.core.slice13;
        this.core.slice126 = this.core.slice105 & ~this.core.slice86;
        this.core.slice126 = this.core.slice34 ^ this.core.slice126;
        this.core.slice153 = this.core.slice2 | this.core.slice126;
        this.core.slice80 = this.core.slice105 & ~this.core.slice34;
        this.core.slice80 = this.core.slice2 | this.core.slice80;
        this.core.slice80 = this.core.slice126 ^ this.core.slice80;
        this.core.slice92 = this.core.slice105 & ~this.core.slice92;
        this.core.slice92 = this.core.slice160 ^ this.core.slice92;
        this.core.slice126 = this.core.slice105 & this.core.slice160;
        this.core.slice126 = this.core.slice26 ^ this.core.slice126;
        this.core.slice126 = this.core.slice2 | this.core.slice126;
        this.core.slice126 = this.core.slice72 ^ this.core.slice126;
        this.core.slice101 = this.core.slice126 ^ this.core.slice101;
        this.core.slice126 = this.core.slice105 & ~this.core.slice26;
        this.core.slice126 = this.core.slice86 ^ this.core.slice126;
        this.core.slice150 = this.core.slice126 ^ this.core.slice150;
        this.core.slice13 = this.core.slice150 ^ this.core.slice13;
        this.core.slice150 = this.core.slice10 | this.core.slice150;
        this.core.slice150 = this.core.slice80 ^ this.core.slice150;
        this.core.slice33 = this.core.slice126 ^ this.core.slice33;
        this.core.slice33 |= this.core.slice10;
        this.core.slice33 = this.core.slice92 ^ this.core.slice33;
        this.core.slice92 = this.core.slice105 & ~this.core.slice160;
        this.core.slice92 = this.core.slice34 ^ this.core.slice92;
        this.core.slice92 &= ~this.core.slice2;
        this.core.slice151 = this.core.slice92 ^ this.core.slice151;
        this.core.slice114 = this.core.slice105 & this.core.slice114;
        this.core.slice114 = this.core.slice160 ^ this.core.slice114;
        this.core.slice153 = this.core.slice114 ^ this.core.slice153;
        this.core.slice164 = this.core.slice153 ^ this.core.slice164;
        // slice58 = slice88 & ~slice58 reads slice58's previous value. After the XOR with
        // slice129, the result goes into slice35.
        this.core.slice58 = this.core.slice88 & ~this.core.slice58;
        this.core.slice58 = this.core.slice129 ^ this.core.slice58;
        this.core.slice35 = this.core.slice58 ^ this.core.slice35;
        // slice161 = slice35 | slice161 reads the old slice161, and slice43 then masks the
        // combination.
        this.core.slice161 = this.core.slice35 | this.core.slice161;
        this.core.slice161 = this.core.slice133 ^ this.core.slice161;
        this.core.slice161 = this.core.slice161 & this.core.slice43;
        this.core.slice65 &= ~this.core.slice35;
        this.core.slice65 = this.core.slice108 ^ this.core.slice65;
        this.core.slice75 = this.core.slice35 | this.core.slice75;
        this.core.slice75 = this.core.slice97 ^ this.core.slice75;
        this.core.slice97 = this.core.slice19 & ~this.core.slice35;
        // slice19 & ~(slice19 & ~slice35) reduces to slice19 & slice35. With slice19 = 1100 and
        // slice35 = 1010, slice97 = 0100 and slice108 = 1000.
        this.core.slice108 = this.core.slice19 & ~this.core.slice97;
        this.core.slice133 = this.core.slice3 | this.core.slice108;
        this.core.slice58 = this.core.slice27 | this.core.slice108;
        this.core.slice108 = this.core.slice27 | this.core.slice108;
        this.core.slice108 = this.core.slice57 & this.core.slice108;
        this.core.slice129 = this.core.slice97 & ~this.core.slice27;
        // (slice97 & ~slice27) ^ slice97 reduces to slice97 & slice27, which slice57 then masks.
        this.core.slice129 = this.core.slice97 ^ this.core.slice129;
        this.core.slice129 = this.core.slice57 & this.core.slice129;
        this.core.slice157 &= ~this.core.slice35;
        this.core.slice157 = this.core.slice152 ^ this.core.slice157;
        this.core.slice161 = this.core.slice157 ^ this.core.slice161;
        // slice6 is updated, and (slice6 | slice122) ^ slice122 reduces to slice6 & ~slice122.
        // slice157 and slice161 both end as that value & slice60.
        this.core.slice6 = this.core.slice161 ^ this.core.slice6;
        this.core.slice161 = this.core.slice6 | this.core.slice122;
        this.core.slice161 = this.core.slice122 ^ this.core.slice161;
        this.core.slice157 = this.core.slice161 & this.core.slice60;
        this.core.slice161 &= this.core.slice60;
        this.core.slice152 = this.core.slice60 & ~this.core.slice6;
        this.core.slice152 = this.core.slice52 & ~this.core.slice152;
        // slice153 must read slice6 | slice122 before slice88 is widened with slice60, which gives
        // slice88 = slice60 | slice6 | slice122.
        this.core.slice88 = this.core.slice6 | this.core.slice122;
        this.core.slice153 = this.core.slice88 & ~this.core.slice60;
        this.core.slice88 = this.core.slice60 | this.core.slice88;
        this.core.slice114 = this.core.slice35 ^ this.core.slice27;
        this.core.slice114 = this.core.slice57 & this.core.slice114;
        this.core.slice160 = this.core.slice35 & ~this.core.slice27;
        this.core.slice160 = this.core.slice19 ^ this.core.slice160;
        this.core.slice160 = this.core.slice57 & ~this.core.slice160;
        this.core.slice160 = this.core.slice19 ^ this.core.slice160;
        this.core.slice160 = this.core.slice3 | this.core.slice160;
        this.core.slice160 = this.core.slice129 ^ this.core.slice160;
        this.core.slice160 &= ~this.core.slice11;
        this.core.slice130 = this.core.slice35 | this.core.slice130;
        this.core.slice130 = this.core.slice59 ^ this.core.slice130;
        this.core.slice130 = this.core.slice43 & ~this.core.slice130;
        this.core.slice130 = this.core.slice65 ^ this.core.slice130;
        // slice135 takes slice130 and then masks slice151, slice101, slice112, slice33 and
        // slice125. slice130 is reassigned at the end of the method, so this fold must come first.
        this.core.slice135 ^= this.core.slice130;
        this.core.slice151 = this.core.slice151 & ~this.core.slice135;
        this.core.slice151 = this.core.slice13 ^ this.core.slice151;
        this.core.slice39 = this.core.slice151 ^ this.core.slice39;
        this.core.slice101 = this.core.slice101 & ~this.core.slice135;
        this.core.slice101 = this.core.slice164 ^ this.core.slice101;
        this.core.slice45 = this.core.slice101 ^ this.core.slice45;
        this.core.slice101 = this.core.slice2 & ~this.core.slice135;
        this.core.slice112 |= this.core.slice135;
        this.core.slice112 = this.core.slice162 ^ this.core.slice112;
        this.core.slice134 = this.core.slice112 ^ this.core.slice134;
        this.core.slice33 |= this.core.slice135;
        this.core.slice33 = this.core.slice150 ^ this.core.slice33;
        this.core.slice33 = this.core.slice33 ^ this.core.slice43;
        this.core.slice125 &= ~this.core.slice135;
        this.core.slice76 = this.core.slice35 | this.core.slice76;
        this.core.slice76 = this.core.slice107 ^ this.core.slice76;
        this.core.slice76 = this.core.slice76 & this.core.slice43;
        this.core.slice107 = this.core.slice35 ^ this.core.slice19;
        this.core.slice159 = this.core.slice107 ^ this.core.slice159;
        // slice150 reads slice159 before slice159 is ORed with slice57.
        this.core.slice150 = this.core.slice159 ^ this.core.slice57;
        this.core.slice159 = this.core.slice57 | this.core.slice159;
        // slice112 is reused as slice35 & ~slice19. slice164 and slice151 receive identical copies
        // of slice112 & ~slice27 before slice151 takes slice97.
        this.core.slice112 = this.core.slice35 & ~this.core.slice19;
        this.core.slice162 = this.core.slice112 ^ this.core.slice27;
        this.core.slice162 = this.core.slice162 ^ this.core.slice57;
        this.core.slice93 = this.core.slice112 ^ this.core.slice93;
        this.core.slice108 = this.core.slice93 ^ this.core.slice108;
        this.core.slice108 &= ~this.core.slice3;
        this.core.slice164 = this.core.slice112 & ~this.core.slice27;
        this.core.slice151 = this.core.slice112 & ~this.core.slice27;
        this.core.slice151 = this.core.slice97 ^ this.core.slice151;
        // slice58 still holds slice27 | (slice19 & slice35) from above, because the later changes
        // to slice108 do not affect it.
        this.core.slice58 = this.core.slice112 ^ this.core.slice58;
        this.core.slice13 = this.core.slice57 & ~this.core.slice58;
        this.core.slice13 = this.core.slice151 ^ this.core.slice13;
        this.core.slice108 = this.core.slice13 ^ this.core.slice108;
        this.core.slice58 = this.core.slice57 & this.core.slice58;
        // slice35 & ~slice27 is formed twice into slice13, because the first copy is consumed into
        // slice114 before the second is masked by slice57.
        this.core.slice13 = this.core.slice35 & ~this.core.slice27;
        this.core.slice13 = this.core.slice97 ^ this.core.slice13;
        this.core.slice114 = this.core.slice13 ^ this.core.slice114;
        this.core.slice114 &= ~this.core.slice3;
        this.core.slice13 = this.core.slice35 & ~this.core.slice27;
        this.core.slice13 = this.core.slice57 & ~this.core.slice13;
        // slice130 ends the method as (slice97 ^ (slice27 | slice35)) | slice57. Its previous
        // value has already gone into slice135.
        this.core.slice151 = this.core.slice27 | this.core.slice35;
        this.core.slice151 = this.core.slice97 ^ this.core.slice151;
        this.core.slice130 = this.core.slice151 | this.core.slice57;
    }
}
