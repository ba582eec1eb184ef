/*
 * Holds a flat set of int words and no methods, so every caller holding the same CipherState
 * instance reads and rewrites the same values, and what one caller writes is what the next reader
 * sees.
 */
package codepro;

/**
 * The words that the Bitslice* transforms read and rewrite in place: plain mutable fields, one per
 * name they use, and nothing else.
 */
final class CipherState {
    /**
     * Every field is an instance int, so a new CipherState starts with all of them at 0 and two
     * separate instances never share a value.
     */
    int A, B, C, D, E, F, H, I, J, K, L, M, N, O, P, Q, R, S, T, V, W, X, Y, Z, a, aA, aD, aE;
    /**
     * Being int, each word wraps on overflow: 0x7FFFFFFF plus 1, stored in any of these fields,
     * reads back as Integer.MIN_VALUE.
     */
    int aF, aG, aH, aI, aJ, aK, aL, aM, aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aa;
    int ab, ad, ae, af, ag, ai, al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ay, b, bA, bB;
    int bC, bD, bE, bF, bG, bH, bI, bJ, bK, bL, bM, bN, bO, bQ, bR, bS, bT, bU, bV, bX, bY;
    int bZ, ba, bb, be, bf, bg, bh, bi, bj, bk, bl, bn, bo, bp, br, bs, bt, bu, bv, bw, bx;
    int by, c, cA, cB, cC, cD, cE, cF, ca, cb, cc, ce, cf, cg, ch, ci, cj, ck, cl, cm, cp, cq;
    /**
     * slice0, w0 and x0 and their neighbours are separate named fields, not arrays, so they cannot
     * be indexed or looped over and each must be written out by name.
     */
    int cr, cs, ct, cu, cv, cw, cx, cy, cz, d, e, f, g, h, i, k, l, m, n, o, p, r, s, slice0;
    /**
     * None of the fields has an access modifier and the class is package-private, so only classes
     * in the codepro package can reach them.
     */
    int slice1, slice2, slice3, slice4, slice5, slice6, slice7, slice8, slice9, slice10;
    int slice11, slice12, slice13, slice14, slice15, slice16, slice17, slice18, slice19;
    int slice20, slice22, slice23, slice25, slice26, slice27, slice28, slice29, slice30;
    int slice31, slice32, slice33, slice34, slice35, slice36, slice37, slice38, slice39;
    int slice40, slice41, slice43, slice45, slice46, slice47, slice48, slice49, slice50;
    int slice51, slice52, slice53, slice54, slice55, slice56, slice57, slice58, slice59;
    int slice60, slice61, slice62, slice63, slice64, slice65, slice66, slice67, slice68;
    int slice69, slice70, slice71, slice72, slice73, slice74, slice75, slice76, slice77;
    int slice78, slice79, slice80, slice81, slice82, slice85, slice86, slice87, slice88;
    int slice89, slice91, slice92, slice93, slice94, slice95, slice96, slice97, slice98;
    int slice99, slice100, slice101, slice102, slice103, slice104, slice105, slice106;
    int slice107, slice108, slice110, slice111, slice112, slice113, slice114, slice115;
    int slice116, slice118, slice119, slice120, slice121, slice122, slice123, slice124;
    int slice125, slice126, slice127, slice128, slice129, slice130, slice131, slice132;
    int slice133, slice134, slice135, slice136, slice137, slice138, slice139, slice140;
    int slice141, slice142, slice143, slice144, slice145, slice146, slice147, slice149;
    int slice150, slice151, slice152, slice153, slice154, slice155, slice157, slice158;
    int slice159, slice160, slice161, slice162, slice163, slice164, t, u, v, w0, w1, w2, w3;
    int w4, w5, w6, w7, w8, w9, w10, w11, w12, w13, w14, w15, w16, w17, w18, w19, w20, w21;
    int w22, w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38;
    int w39, w40, w41, w42, w43, w44, w45, w46, w47, w48, w49, w50, w51, w52, w53, w54, w55;
    int w56, w57, w58, w59, w60, w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72;
    int w73, w74, w75, w76, w77, w78, w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89;
    int w90, w91, w92, w93, w94, w95, w96, w97, w98, w99, w100, w101, w102, w103, w104, w105;
    int w106, w107, w108, w109, w110, w111, w112, w113, w114, w115, w116, w117, w118, w119;
    int w120, w121, w122, w123, w124, w125, w126, w127, w128, w129, w130, w131, w132, w133;
    int w134, w135, w136, w137, w138, w139, w140, w141, w142, w143, w144, w145, w146, w147;
    int w148, w149, w150, w151, w152, w153, w154, w155, w156, w157, w158, w159, w160, w161;
    int w162, w163, w164, w165, w166, w167, w168, w169, w170, w171, w172, w173, w174, w175;
    /**
     * The class has no locks and no volatile fields, so a write made on one thread is not
     * guaranteed to be seen by another thread reading the same instance.
     */
    int w176, w177, w178, w179, w180, w181, x, x0, x1, x2, x3, x4, x5, x6, x7, x8, x9, x10;
    int x11, x13, x14, x15, x16, x17, x18, x19, x20, x21, x22, x23, x24, x25, x26, x27, x28;
    int x29, x31, x32, x33, x34, x35, x36, x37, x38, x39, x40, x41, x42, x44, x45, x47, x48;
    int x49, x50, x52, x53, x54, x56, x57, x58, x59, x60, x61, x62, x63, x64, x65, x66, x67;
    int x68, x69, x70, x71, x72, x73, x74, x75, x76, x77, x78, x79, x80, x81, x82, x84, x85;
    int x86, x87, x88, x89, x91, x92, x93, x94, x95, x96, x97, x98, x99, x100, x101, x102;
    int x103, x104, x105, x106, x107, x108, x110, x111, x112, x113, x114, x115, x116, x117;
    int x118, x119, x120, x121, x122, x123, x124, x125, x126, x127, x128, x129, x130, x131;
    int x132, x133, x134, x135, x136, x137, x138, x139, x140, x141, x142, x143, x144, x145;
    int x146, x147, x149, x150, x151, x152, x153, x154, x155, x157, x158, x159, x160, x161;
    /**
     * A word added to this list also starts at 0 in every new instance; nothing here resets
     * fields, so reusing an instance keeps the last values written.
     */
    int x162, x163, x164, y;
}
