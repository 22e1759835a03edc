package app.torvozo.holder;

import C.L_2;

import G.l_2;

import G4.o_2;

import H.W0_2;

import Q2.f_2;

import X5.D0_2;
import X5.E0_2;
import X5.G0_2;
import X5.I0_2;
import X5.T_2;
import X5.U_2;
import X5.Z_2;
import X5.a1_2;
import X5.g0;
import X5.k0_2;
import X5.m0_2;

import a3.H_2;
import a3.K_2;
import a3.N_2;
import a3.Q_2;
import a3.W_2;
import a3.b0_2;
import a3.e0_2;
import a3.f0_2;
import a3.n0_2;

import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.ContentInfo;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.S_2;
import androidx.lifecycle.c0_2;

import com.bumptech.glide.manager.n;
import com.dropbox.core.e.g.ad;
import com.dropbox.core.e.g.u_2;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Filter;
import com.torvozo.data.model.UserReward;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import com.torvozo.ui.handlefile.signature.PdfSignViewActivity;

import d2.p_2;
import d2.q_2;
import d2.v_2;
import d2.y_2;

import app.doclist.DocListFragment;
import app.doclist.FileListViewModel;
import app.doclist.ReloadIfIdle;

import fa.i;

import g7.B_2;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.security.auth.x500.X500Principal;

import kankan.wheel.widget.WheelView;

import l0.X_2;
import l0.e_2;
import l0.v0_2;
import l0.w_2;

import m5.I_2;

import n8.g_2;
import n8.h_2;

import oa.C_2;

import text.StringUtils;

import app.fragment.ToolsFragment;

/**
 * Holds one of several unrelated callbacks: {@code tag} selects the behaviour,
 * {@code payload} is the object it works on.
 */
public final class TaggedHolder implements l_2, E4.a_2, g_2, SuccessContinuation, w_2, b4.a_2, n, q_2, d7.c_2, W0_2, h_2, e_2, m4.c_2, s5.n {
    /**
     * Constructors set tags 0, 14, 16, 22 and 25. Methods that switch on tag treat every unlisted
     * value as their default case.
     */
    public final int tag;
    public Object payload;

    public TaggedHolder(int slot) {
        this.tag = slot;

    }

    public TaggedHolder(Object payload, int slot) {
        this.tag = slot;
        this.payload = payload;

    }

    /**
     * Every entry is stored under the same key, B5.a_2.class. After the loop the map holds the
     * value of the last entry iterated, or nothing for an empty set.
     */
    public TaggedHolder(Set set) {
        this.tag = 0;

        this.payload = new HashMap<>();
        for (B5.c_2 entry : (Set<B5.c_2>) set) {
            HashMap map = (HashMap) this.payload;
            map.put(B5.a_2.class, entry.a);
        }
    }

    /**
     * A missing metadata bundle is replaced by Bundle.EMPTY, so isSessionsEnabled never reads a
     * null bundle. Any failure, including a checked one, is rethrown unchanged.
     */
    public TaggedHolder(Context context) {
        this.tag = 25;

        try {
            i.f(context, "context");
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            this.payload = bundle != null ? bundle : Bundle.EMPTY;
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Groups certificates by subject for lookup by issuer in findByIssuerAndSignature. Subjects
     * keep first-seen order, and each list keeps array order.
     */
    public TaggedHolder(X509Certificate[] x509CertificateArr) {
        this.tag = 16;

        this.payload = new LinkedHashMap<>();
        for (X509Certificate x509Certificate : x509CertificateArr) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            List list = (List) ((LinkedHashMap) this.payload).get(subjectX500Principal);
            if (list == null) {
                list = new ArrayList(1);
                ((LinkedHashMap) this.payload).put(subjectX500Principal, list);
            }
            list.add(x509Certificate);
        }
    }

    /**
     * Only the third deque is kept. It holds the in-flight calls checked by removeInFlightCall.
     */
    public TaggedHolder() {
        this.tag = 14;
        new ArrayDeque();
        new ArrayDeque();
        this.payload = new ArrayDeque();
    }

    /**
     * getClass() throws NullPointerException for a null argument before it is stored.
     */
    public TaggedHolder(ContentInfo contentInfo) {
        this.tag = 22;

        contentInfo.getClass();
        this.payload = contentInfo;
    }

    /**
     * Every CharMetrics command must be followed by a ";" token. Running out of tokens and finding
     * another token are both IOExceptions, with different messages.
     */
    public static void expectSemicolon(StringTokenizer stringTokenizer) throws IOException {
        if (stringTokenizer.hasMoreTokens()) {
            String nextToken = stringTokenizer.nextToken();
            if (!";".equals(nextToken)) {
                throw new IOException(StringUtils.concat("Error: Expected semicolon in stream actual='", nextToken, "'"));
            }
        } else {
            throw new IOException("CharMetrics is missing a semicolon after a command");
        }
    }

    /**
     * Space, tab, CR and LF. End of stream (-1) is not whitespace, so the read loops stop at it.
     */
    public static boolean isWhitespace(int i6) {
        return i6 == 32 || i6 == 9 || i6 == 13 || i6 == 10;
    }

    /**
     * Reads an AFM file from the BufferedInputStream in payload. Keys are read with readToken.
     * Free-text values use readAfmLine, which returns the rest of the line, spaces included.
     * Parsing ends at EndFontMetrics. An unknown key also ends it, and is an IOException unless
     * char metrics were already read.
     */
    public f7.b_2 parseAfmFile() throws IOException {
        f7.b_2 metrics = new f7.b_2();

        String startToken = readToken();
        if (!"StartFontMetrics".equals(startToken)) {
            throw new IOException(StringUtils.concat("Error: The AFM file should start with StartFontMetrics and not '", startToken, "'"));
        }
        // format version, not kept
        readAfmFloat();

        boolean charMetricsRead = false;

        String afmLine;
        while (true) {
            afmLine = readToken();
            if ("EndFontMetrics".equals(afmLine)) return metrics;

            if ("FontName".equals(afmLine))
                metrics.a = readAfmLine();
            else if ("FullName".equals(afmLine))
                readAfmLine();
            else if ("FamilyName".equals(afmLine))
                metrics.b = readAfmLine();
            else if ("Weight".equals(afmLine))
                readAfmLine();
            else if ("FontBBox".equals(afmLine)) {
                m0_2 m0_ = new m0_2(1);
                m0_.b = readAfmFloat();
                m0_.c = readAfmFloat();
                m0_.d = readAfmFloat();
                m0_.e = readAfmFloat();
                metrics.c = m0_;
            } else if ("Version".equals(afmLine))
                readAfmLine();
            else if ("Notice".equals(afmLine))
                readAfmLine();
            else if ("EncodingScheme".equals(afmLine))
                metrics.d = readAfmLine();
            else if ("MappingScheme".equals(afmLine))
                readAfmInt();
            else if ("EscChar".equals(afmLine))
                readAfmInt();
            else if ("CharacterSet".equals(afmLine))
                metrics.e = readAfmLine();
            else if ("Characters".equals(afmLine))
                readAfmInt();
            else if ("IsBaseFont".equals(afmLine))
                Boolean.parseBoolean(readToken());
            else if ("VVector".equals(afmLine)) {
                readAfmFloat();
                readAfmFloat();
            } else if ("IsFixedV".equals(afmLine))
                Boolean.parseBoolean(readToken());
            else if ("CapHeight".equals(afmLine))
                metrics.f = readAfmFloat();
            else if ("XHeight".equals(afmLine))
                metrics.g = readAfmFloat();
            else if ("Ascender".equals(afmLine))
                metrics.h = readAfmFloat();
            else if ("Descender".equals(afmLine))
                metrics.i = readAfmFloat();
            else if ("StdHW".equals(afmLine))
                readAfmFloat();
            else if ("StdVW".equals(afmLine))
                readAfmFloat();
            else if ("Comment".equals(afmLine))
                metrics.j.add(readAfmLine());
            else if ("UnderlinePosition".equals(afmLine))
                readAfmFloat();
            else if ("UnderlineThickness".equals(afmLine))
                readAfmFloat();
            else if ("ItalicAngle".equals(afmLine))
                metrics.k = readAfmFloat();
            else if ("CharWidth".equals(afmLine)) {
                readAfmFloat();
                readAfmFloat();
            } else if ("IsFixedPitch".equals(afmLine)) {
                Boolean.parseBoolean(readToken());
            } else {
                // an unknown key ends parsing; it is an error only before the char metrics
                if (!"StartCharMetrics".equals(afmLine)) {
                    break;
                }

                // The count after StartCharMetrics decides exactly how many lines are read as
                // character entries. A negative count makes the ArrayList constructor throw
                // IllegalArgumentException.
                int charCount = readAfmInt();
                ArrayList charMetricsList = new ArrayList(charCount);
                int index = 0;
                while (index < charCount) {
                    f7.a_2 charMetrics = new f7.a_2();
                    charMetrics.d = new ArrayList();
                    // Each line is a run of commands, each ending in a ";" token. For example, "C
                    // 32 ; WX 250 ; N space ;" gives code 32, width 250 and name "space".
                    StringTokenizer tokenizer = new StringTokenizer(readAfmLine());
                    try {
                        while (tokenizer.hasMoreTokens()) {
                            String commandToken = tokenizer.nextToken();
                            if (commandToken.equals("C")) {
                                charMetrics.a = Integer.parseInt(tokenizer.nextToken());
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("CH")) {
                                // CH carries the code in base 16, so "41" parses to 65.
                                charMetrics.a = Integer.parseInt(tokenizer.nextToken(), 16);
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("WX")) {
                                charMetrics.b = Float.parseFloat(tokenizer.nextToken());
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("W0X")) {
                                Float.parseFloat(tokenizer.nextToken());
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("W1X")) {
                                Float.parseFloat(tokenizer.nextToken());
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("WY")) {
                                Float.parseFloat(tokenizer.nextToken());
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("W0Y")) {
                                Float.parseFloat(tokenizer.nextToken());
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("W1Y")) {
                                Float.parseFloat(tokenizer.nextToken());
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("W")) {
                                Float.parseFloat(tokenizer.nextToken());
                                Float.parseFloat(tokenizer.nextToken());
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("W0")) {
                                Float.parseFloat(tokenizer.nextToken());
                                Float.parseFloat(tokenizer.nextToken());
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("W1")) {
                                Float.parseFloat(tokenizer.nextToken());
                                Float.parseFloat(tokenizer.nextToken());
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("VV")) {
                                Float.parseFloat(tokenizer.nextToken());
                                Float.parseFloat(tokenizer.nextToken());
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("N")) {
                                charMetrics.c = tokenizer.nextToken();
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("B")) {
                                Float.parseFloat(tokenizer.nextToken());
                                Float.parseFloat(tokenizer.nextToken());
                                Float.parseFloat(tokenizer.nextToken());
                                Float.parseFloat(tokenizer.nextToken());
                                expectSemicolon(tokenizer);
                            } else {
                                if (!commandToken.equals("L")) {
                                    throw new IOException("Unknown CharMetrics command '" + commandToken + "'");
                                }
                                // Both operands are consumed but not stored. One Y4.e_2 is added
                                // per L command, so d only counts them.
                                Y4.e_2 eVar = new Y4.e_2(17);
                                tokenizer.nextToken();
                                tokenizer.nextToken();
                                charMetrics.d.add(eVar);
                                expectSemicolon(tokenizer);
                            }
                        }
                        charMetricsList.add(charMetrics);
                        index++;
                    } catch (NumberFormatException e) {
                        throw new IOException("Error: Corrupt AFM document:" + e);
                    }
                }

                // After exactly charCount lines the next token must be EndCharMetrics. A count
                // that is larger or smaller than the real number of lines fails here or earlier.
                String afmLineInner = readToken();
                if (!afmLineInner.equals("EndCharMetrics")) {
                    throw new IOException(StringUtils.concat("Error: Expected 'EndCharMetrics' actual '", afmLineInner, "'"));
                }

                metrics.l = charMetricsList;
                // The index is keyed by the N name. A later entry with the same name replaces the
                // earlier one, and entries without N share the null key.
                metrics.m = new HashMap(metrics.l.size());
                for (f7.a_2 cm : (ArrayList<f7.a_2>) charMetricsList) {
                    metrics.m.put(cm.c, cm);
                }
                charMetricsRead = true;
            }
        }

        // Reached only through the break on an unknown key, which is accepted once char metrics
        // have been read.
        if (charMetricsRead) return metrics;
        throw new IOException(StringUtils.concat("Unknown AFM key '", afmLine, "'"));
    }

    /**
     * Unlike readAfmInt, a malformed number here leaves as an unchecked NumberFormatException.
     */
    public float readAfmFloat() throws IOException {
        return Float.parseFloat(readToken());
    }

    public int readAfmInt() throws IOException {
        String afmInt = readToken();
        try {
            return Integer.parseInt(afmInt);
        } catch (NumberFormatException e) {
            throw new IOException("Error parsing AFM document:" + e);
        }
    }

    /**
     * Skips leading whitespace, line breaks included, then reads up to CR, LF or end of stream.
     * The terminator is consumed but not returned.
     */
    public String readAfmLine() throws IOException {
        StringBuilder line = new StringBuilder(60);
        BufferedInputStream bInput = (BufferedInputStream) this.payload;
        int character = bInput.read();
        while (isWhitespace(character)) {
            character = bInput.read();
        }
        line.append((char) character);
        character = bInput.read();
        while (character != -1 && character != 13 && character != 10) {
            line.append((char) character);
            character = bInput.read();
        }
        return line.toString();
    }

    /**
     * Reads one object from the U_2 tokenizer in payload. d() advances it and returns false at end
     * of input. Comment tokens are skipped, and end of input before any other token returns null.
     * Closing tokens come back as D0_2 with a negative type, so the enclosing dictionary or array
     * loop can detect them.
     */
    public I0_2 readPdfObject() throws IOException {
        boolean hasMoreTokens = false;
        while (true) {
            U_2 stream = (U_2) this.payload;
            if (!stream.d()) {
                break;
            } else if (stream.c != T_2.COMMENT) {
                hasMoreTokens = true;
                break;
            }
        }
        if (!hasMoreTokens) {
            return null;
        }

        U_2 stream = (U_2) this.payload;
        T_2 tokenType = stream.c;
        switch (g0.a[tokenType.ordinal()]) {
            case 1:
                k0_2 dictionary = new k0_2();
                while (true) {
                    if (stream.d()) {
                        if (stream.c == T_2.COMMENT) {
                            continue;
                        } else {
                            T_2 currentType = stream.c;
                            T_2 endDic = T_2.END_DIC;
                            if (currentType != endDic) {
                                // A key token of kind OTHER with text "def" is skipped, not
                                // treated as a key. Any other non-name key throws.
                                if (stream.c != T_2.OTHER || !"def".equals(stream.d)) {
                                    if (stream.c != T_2.NAME) {
                                        throw new IOException(U5.a_2.b("dictionary.key.1.is.not.a.name", stream.d));
                                    }
                                    E0_2 key = new E0_2(stream.d, false);
                                    I0_2 value = readPdfObject();
                                    // The default case below stores a closing token as a D0_2
                                    // whose type is the negated token ordinal. Negating b
                                    // therefore recovers the ordinal: if END_DIC had ordinal k, b
                                    // is -k and the test matches. A closing token met here, as a
                                    // value, is an error.
                                    int negatedType = -value.b;
                                    if (negatedType == endDic.ordinal()) {
                                        throw new IOException(U5.a_2.b("unexpected.gt.gt"));
                                    }
                                    if (negatedType == T_2.END_ARRAY.ordinal()) {
                                        throw new IOException(U5.a_2.b("unexpected.close.bracket"));
                                    }
                                    dictionary.E(key, value);
                                }
                            } else {
                                return dictionary;
                            }
                        }
                    } else {
                        break;
                    }
                }
                // Reached only when input ends before the dictionary's closing token.
                throw new IOException(U5.a_2.b("unexpected.end.of.file"));
            case 2:
                Z_2 array = new Z_2();
                while (true) {
                    I0_2 element = readPdfObject();
                    int negatedType = -element.b;
                    if (negatedType == T_2.END_ARRAY.ordinal()) {
                        return array;
                    }
                    if (negatedType == T_2.END_DIC.ordinal()) {
                        throw new IOException(U5.a_2.b("unexpected.gt.gt"));
                    }
                    array.u(element);
                }
            case 3:
                a1_2 pdfString = new a1_2(stream.d, null);
                pdfString.h = stream.g;
                return pdfString;
            case 4:
                return new E0_2(stream.d, false);
            case 5:
                return new G0_2(stream.d);
            case 6:
                // This kind gets the positive type 200 instead of a negated ordinal, so the
                // negation checks in the dictionary and array loops can never take it for a
                // closing token.
                return new D0_2(200, stream.d);
            default:
                return new D0_2(-tokenType.ordinal(), stream.d);
        }
    }

    /**
     * Skips leading whitespace, then reads up to the next whitespace. That delimiter is consumed
     * too.
     */
    public String readToken() throws IOException {
        StringBuilder word = new StringBuilder(24);
        BufferedInputStream bInput = (BufferedInputStream) this.payload;
        int character = bInput.read();
        while (isWhitespace(character)) {
            character = bInput.read();
        }
        word.append((char) character);
        character = bInput.read();
        while (character != -1 && !isWhitespace(character)) {
            word.append((char) character);
            character = bInput.read();
        }
        return word.toString();
    }

    @Override
    public ClipData a() {
        ContentInfo contentInfo = (ContentInfo) this.payload;
        return contentInfo.getClip();
    }

    @Override
    public boolean b(G.n nVar, MenuItem menuItem) {
        switch (this.tag) {
            case 3:
                return false;
            default:
                TaggedHolder menuCallback = ((Toolbar) this.payload).O;
                return false;
        }
    }

    @Override
    public void c() {
        ((ToolsFragment) this.payload).getViewModel().waitingReward = false;
    }

    @Override
    public void d() {
        // The decremented reward count is saved, and the waiting flag cleared, before the
        // conversion starts.
        ToolsFragment toolsFrag = (ToolsFragment) this.payload;
        UserReward uReward = toolsFrag.getSharedPref().getUserReward();
        i.c(uReward);
        uReward.setCountUsingReward(uReward.getCountUsingReward() - 1);
        toolsFrag.getSharedPref().saveUserReward(uReward);
        toolsFrag.getViewModel().waitingReward = false;
        toolsFrag.startConversion();
    }

    @Override
    public void e(String newText) {
        // Null text is ignored. Otherwise the search text is set on the filter before the reload
        // is launched.
        if (newText != null) {
            DocListFragment fragment = (DocListFragment) this.payload;
            fragment.getListViewModel().filter.setTextSearch(newText);
            FileListViewModel viewModel = fragment.getListViewModel();
            Filter filter = viewModel.filter;
            i.f(filter, "filter");
            C_2.l(c0_2.g(viewModel), null, new ReloadIfIdle(viewModel, filter, null), 3);
        }
    }

    @Override
    public void f(Typeface tf) {
        Y3.b_2 b_2Var = (Y3.b_2) this.payload;
        if (b_2Var.o(tf)) {
            b_2Var.i(false);
        }
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
        List<X509Certificate> list = (List) ((LinkedHashMap) this.payload).get(issuerX500Principal);
        if (list == null) {
            return null;
        }
        for (X509Certificate x509Certificate : list) {
            PublicKey publicKey = x509Certificate.getPublicKey();
            try {
                certificate.verify(publicKey);
                return x509Certificate;
            } catch (Exception ignored) {
            }
        }
        return null;
    }

    @Override
    public int g() {
        ContentInfo contentInfo = (ContentInfo) this.payload;
        return contentInfo.getFlags();
    }

    @Override
    public ContentInfo h() {
        return (ContentInfo) this.payload;
    }

    @Override
    public int i() {
        ContentInfo contentInfo = (ContentInfo) this.payload;
        return contentInfo.getSource();
    }

    @Override
    public void j() {
        ToolsFragment toolsFrag = (ToolsFragment) this.payload;
        String string = toolsFrag.getString(2131886116);
        i.e(string, "getString(...)");
        Toast.makeText(toolsFrag.requireActivity(), string, 0).show();
    }

    @Override
    public void k(Bundle data) {
        ((x4.c_2) ((x4.b_2) this.payload)).a("clx", "_ae", data);
    }

    @Override
    public void l() {
        switch (this.tag) {
            case 5:
                EditDocumentActivity editDocumentActivity = (EditDocumentActivity) this.payload;
                DocFile df = editDocumentActivity.docFile;
                // Does nothing when no document is loaded. The intent carries the file name as
                // "name" and the file URI as data.
                if (df != null) {
                    File file = new File(df.getFile());
                    int unusedState = PdfSignViewActivity.DEFAULT_STATE;
                    Intent intent = new Intent(editDocumentActivity, PdfSignViewActivity.class);
                    intent.putExtra("name", ca.j_2.v(file));
                    intent.setData(Uri.fromFile(file));
                    editDocumentActivity.startActivity(intent);
                }
                break;
            default:
                ((ea.a_2) this.payload).i();
                break;
        }
    }

    @Override
    public p_2 m(v_2 v_2Var) {
        y_2 instance = y_2.b;
        Resources resources = (Resources) this.payload;
        return new d2.b_2(resources, instance);
    }

    /**
     * After scrolling, offset j is clamped to [-height, height] and the scroller is stopped. With
     * height 300, j = 450 becomes 300. An offset already in range returns early and the scroller
     * keeps running.
     */
    public void scrollWheelBy(int pixels) {
        WheelView wheelView = (WheelView) this.payload;
        WheelView.c(wheelView, pixels);
        int height = wheelView.getHeight();
        int i = wheelView.j;
        if (i > height) {
            wheelView.j = height;
        } else {
            int i2 = -height;
            if (i >= i2) {
                return;
            }
            wheelView.j = i2;
        }
        wheelView.h.d.forceFinished(true);
    }

    /**
     * Endpoint errors are rethrown as e_2 with a message built from the route name. A null error
     * value becomes NullPointerException("errorValue"). Checked exceptions escape undeclared
     * through sneakyThrow.
     */
    public void deleteFile(String path) {
        try {
            H_2 deleteArg = new H_2(path, null);
            try {
                // lets the checked wrapper exception be caught below
                if (false) {
                    throw (com.dropbox.core.n) null;
                }
                W2.a_2 client = (W2.a_2) this.payload;
                int unused = f_2.a;
                n0_2 metadata = (n0_2) client.b("2/files/delete", deleteArg, a3.a_2.o, a3.a_2.B, a3.f_2.h);
                return;
            } catch (com.dropbox.core.n e) {
                K_2 errorValue = (K_2) e.a;
                String message = com.dropbox.core.f_2.a(e.b, errorValue, "2/files/delete");
                com.dropbox.core.e.g.e_2 exception = new com.dropbox.core.e.g.e_2(message);
                if (errorValue != null) {
                    throw exception;
                }
                throw new NullPointerException("errorValue");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void p(G.n nVar) {
        switch (this.tag) {
            case 3:
                L_2 actionBar = (L_2) this.payload;
                boolean overflowShowing = actionBar.a.a.p();
                C.v_2 callback = actionBar.b;
                // When the overflow is showing, the panel is closed. Otherwise it is opened only
                // if preparing the panel succeeds.
                if (overflowShowing) {
                    callback.onPanelClosed(108, nVar);
                } else if (callback.onPreparePanel(0, null, nVar)) {
                    callback.onMenuOpened(108, nVar);
                }
                break;
            default:
                Toolbar toolbar = (Toolbar) this.payload;
                H.j_2 actionMenuPresenter = toolbar.a.t;
                // Listeners are told only when there is no presenter or its k() returns false. The
                // O callback is forwarded in both cases.
                if (actionMenuPresenter == null || !actionMenuPresenter.k()) {
                    for (l0.q_2 obj : (CopyOnWriteArrayList<l0.q_2>) toolbar.G.b) {
                        ((S_2) obj).a.s(nVar);
                    }
                }
                TaggedHolder menuCallback = toolbar.O;
                if (menuCallback != null) {
                    menuCallback.p(nVar);
                }
                break;
        }
    }

    /**
     * Same error handling as deleteFile, with ad as the thrown type.
     */
    public void moveFile(String fromPath, String toPath) {
        try {
            a3.d_2 moveArg = new a3.d_2(fromPath, toPath, false, false, false);
            try {
                // lets the checked wrapper exception be caught below
                if (false) {
                    throw (com.dropbox.core.n) null;
                }
                W2.a_2 client = (W2.a_2) this.payload;
                int unused = f_2.a;
                n0_2 metadata = (n0_2) client.b("2/files/move", moveArg, a3.a_2.e, a3.a_2.B, a3.f_2.c);
                return;
            } catch (com.dropbox.core.n e) {
                a3.h_2 errorValue = (a3.h_2) e.a;
                String message = com.dropbox.core.f_2.a(e.b, errorValue, "2/files/move");
                ad exception = new ad(message);
                if (errorValue != null) {
                    throw exception;
                }
                throw new NullPointerException("errorValue");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public v0_2 r(View view, v0_2 insets) {
        switch (this.tag) {
            case 8:
                CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) this.payload;
                WeakHashMap viewMap = X_2.a;
                v0_2 topInset = null;
                // The insets are kept only when the layout fits system windows, otherwise null is
                // kept. Layout is requested only when the kept value changes, and Objects.equals
                // handles null.
                if (collapsingToolbarLayout.getFitsSystemWindows()) {
                    topInset = insets;
                }
                if (!Objects.equals(collapsingToolbarLayout.A, topInset)) {
                    collapsingToolbarLayout.A = topInset;
                    collapsingToolbarLayout.requestLayout();
                }
                // Returns the result of insets.a.c(), not the insets passed in.
                return insets.a.c();
            default:
                // Copies three inset values into m, n and o before e() runs. The insets are
                // returned unchanged.
                int value = insets.a();
                g4.g_2 target = (g4.g_2) this.payload;
                target.m = value;
                target.n = insets.b();
                target.o = insets.c();
                target.e();
                return insets;
        }
    }

    @Override
    public Object s() {
        Constructor constructor = (Constructor) this.payload;
        try {
            // A null argument array means a no-argument call. For InvocationTargetException the
            // constructor's own exception is attached as the cause.
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + v5.c_2.b(constructor) + "' with no args", e);
        } catch (InvocationTargetException e2) {
            throw new RuntimeException("Failed to invoke constructor '" + v5.c_2.b(constructor) + "' with no args", e2.getCause());
        } catch (IllegalAccessException e3) {
            q1.f_2 f_2Var = v5.c_2.a;
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }

    /**
     * Same error handling as deleteFile, with j_2 as the thrown type. The request carries an empty
     * header list.
     */
    public Q2.c_2 downloadFile(String path) {
        try {
            N_2 downloadArg = new N_2(path, null);
            List list = Collections.emptyList();
            try {
                // lets the checked wrapper exception be caught below
                if (false) {
                    throw (com.dropbox.core.n) null;
                }
                W2.a_2 client = (W2.a_2) this.payload;
                int unused = f_2.a;
                a3.a_2 serializer = a3.a_2.r;
                a3.a_2 sameSerializer = a3.a_2.r;
                a3.f_2 errorSerializer = a3.f_2.i_2;
                return client.a(downloadArg, list);
            } catch (com.dropbox.core.n e) {
                Q_2 errorValue = (Q_2) e.a;
                String message = com.dropbox.core.f_2.a(e.b, errorValue, "2/files/download");
                com.dropbox.core.e.g.j_2 exception = new com.dropbox.core.e.g.j_2(message);
                if (errorValue != null) {
                    throw exception;
                }
                throw new NullPointerException("errorValue");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public Task then(Object settings) {
        Task forResult;
        // With null settings no cached reports are sent. Both branches return an already completed
        // Task with a null result.
        if ((O4.b_2) settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            forResult = Tasks.forResult(null);
        } else {
            B_2 b_2Var = (B_2) this.payload;
            o_2.a((o_2) b_2Var.c);

            o_2 crashlytics = (o_2) b_2Var.c;
            crashlytics.m.r(null, crashlytics.e.a);
            crashlytics.q.trySetResult(null);
            forResult = Tasks.forResult(null);
        }
        return forResult;
    }

    @Override
    public String toString() {
        switch (this.tag) {
            case 13:
                // Tags 13 and 22 add their payload to the text. Other tags use the default.
                return super.toString() + "{fragment=" + ((com.bumptech.glide.manager.l_2) this.payload) + "}";
            case 22:
                return "ContentInfoCompat{" + ((ContentInfo) this.payload) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Same error handling as deleteFile, with q_2 as the thrown type.
     */
    public n0_2 getFileMetadata(String path) {
        try {
            W_2 metadataArg = new W_2(path, false, false, false, null);
            try {
                // lets the checked wrapper exception be caught below
                if (false) {
                    throw (com.dropbox.core.n) null;
                }
                W2.a_2 client = (W2.a_2) this.payload;
                int unused = f_2.a;
                return (n0_2) client.b("2/files/get_metadata", metadataArg, a3.a_2.w, a3.a_2.B, a3.f_2.j);
            } catch (com.dropbox.core.n e) {
                a3.Z_2 errorValue = (a3.Z_2) e.a;
                String message = com.dropbox.core.f_2.a(e.b, errorValue, "2/files/get_metadata");
                com.dropbox.core.e.g.q_2 exception = new com.dropbox.core.e.g.q_2(message);
                if (errorValue != null) {
                    throw exception;
                }
                throw new NullPointerException("errorValue");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Same error handling as deleteFile, with u_2 as the thrown type.
     */
    public f0_2 listFolder(String path) {
        try {
            b0_2 listFolderArg = new b0_2(path, false, false, false, false, true, null, null, null);
            try {
                // lets the checked wrapper exception be caught below
                if (false) {
                    throw (com.dropbox.core.n) null;
                }
                W2.a_2 client = (W2.a_2) this.payload;
                int unused = f_2.a;
                return (f0_2) client.b("2/files/list_folder", listFolderArg, a3.a_2.y, a3.a_2.z, a3.f_2.k);
            } catch (com.dropbox.core.n e) {
                e0_2 errorValue = (e0_2) e.a;
                String message = com.dropbox.core.f_2.a(e.b, errorValue, "2/files/list_folder");
                u_2 exception = new u_2(message);
                if (errorValue != null) {
                    throw exception;
                }
                throw new NullPointerException("errorValue");
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Synchronized on this holder. Removes one occurrence, and a call that is not present raises
     * AssertionError.
     */
    public synchronized void removeInFlightCall(I4.o_2 call) {
        if (!((ArrayDeque) this.payload).remove(call)) {
            throw new AssertionError("Call wasn't in-flight!");
        }
    }

    /**
     * Returns null when the key is absent, so callers can tell "unset" from false.
     */
    public Boolean isSessionsEnabled() {
        Bundle bundle = (Bundle) this.payload;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    public void logSessionEvent(I_2 sessionEvent) {
        w3.f_2 transportFactory = (w3.f_2) ((Z4.b_2) this.payload).get();
        w3.b_2 encoding = new w3.b_2("json");
        A4.a_2 transformer = new A4.a_2(this, 26);
        ((z3.o_2) transportFactory).a("FIREBASE_APPQUALITY_SESSION", encoding, transformer).a(new w3.a_2(sessionEvent, w3.d_2.DEFAULT), new m5.o_2(9));
    }

    @Override
    public Object zza() {
        return ((e2.b_2) this.payload).a;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original Throwable is thrown unchanged. T is
        // inferred as RuntimeException at call sites, so callers need no throws clause. The return
        // type lets callers write "throw sneakyThrow(th)" and satisfy flow analysis.
        throw (T) thrown;
    }
}
