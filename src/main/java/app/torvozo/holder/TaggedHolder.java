/*
 * Bundles many unrelated behaviours behind one object: an integer tag fixed at construction and a
 * payload whose type each method assumes by casting it. Depending on the payload, it parses AFM
 * font metrics from a BufferedInputStream, reads PDF objects from a PRTokeniser, finds certificate
 * issuers in a subject-keyed map, wraps a ContentInfo, reads application meta-data flags, runs
 * Dropbox file requests, tracks in-flight OkHttp calls and forwards UI, ad, analytics and task
 * callbacks. Only onMenuItemSelected, onMenuModeChange, onComplete, onApplyWindowInsets and
 * toString branch on the tag; the other methods ignore it, so calling a method whose cast does not
 * fit the payload throws ClassCastException. The AFM readers share one stream and must run in file
 * order, each consuming exactly the tokens of its field.
 */
package app.torvozo.holder;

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

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.torvozo.data.model.DocFile;
import com.torvozo.data.model.Filter;
import com.torvozo.data.model.UserReward;
import com.torvozo.ui.handlefile.edit.EditDocumentActivity;
import com.torvozo.ui.handlefile.signature.PdfSignViewActivity;

import app.doclist.DocListFragment;
import app.doclist.FileListViewModel;
import app.doclist.ReloadIfIdle;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.security.PublicKey;
import java.security.cert.X509Certificate;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.StringTokenizer;

import javax.security.auth.x500.X500Principal;

import kankan.wheel.widget.WheelView;

import callbacks.RewardedAdListener;
import interstitial.DialogClickListener;


import app.fragment.ToolsFragment;
import androidx.lifecycle.ViewModelKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.manager.SupportRequestManagerFragment;
import com.dropbox.core.DbxDownloader;
import com.dropbox.core.v2.DbxRawClientV2;
import com.dropbox.core.v2.files.DbxUserFilesRequests;
import com.dropbox.core.v2.files.ListFolderResult;
import com.dropbox.core.v2.files.Metadata;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.TransportFactory;
import com.google.android.datatransport.Transformer;
import com.google.android.material.internal.CollapsingTextHelper;
import com.google.android.material.resources.CancelableFontCallback;
import com.google.firebase.analytics.connector.AnalyticsConnector;
import com.google.firebase.crashlytics.internal.analytics.AnalyticsEventLogger;
import com.google.firebase.crashlytics.internal.settings.Settings;
import com.google.firebase.inject.Provider;
import com.google.firebase.sessions.SessionEvent;
import com.google.gson.internal.ObjectConstructor;
import com.google.gson.internal.reflect.ReflectionHelper;
import com.itextpdf.text.error_messages.MessageLocalization;
import com.itextpdf.text.pdf.PRTokeniser;
import com.itextpdf.text.pdf.PdfArray;
import com.itextpdf.text.pdf.PdfDictionary;
import com.itextpdf.text.pdf.PdfLiteral;
import com.itextpdf.text.pdf.PdfName;
import com.itextpdf.text.pdf.PdfNumber;
import com.itextpdf.text.pdf.PdfObject;
import com.itextpdf.text.pdf.PdfString;
import com.squareup.okhttp.Call;
import com.squareup.okhttp.internal.tls.TrustRootIndex;
import com.tom_roush.fontbox.afm.CharMetric;
import com.tom_roush.fontbox.afm.FontMetrics;
import com.tom_roush.fontbox.afm.Ligature;
import com.tom_roush.fontbox.util.BoundingBox;

/**
 * Holds one of several unrelated callbacks: {@code tag} selects the behaviour,
 * {@code payload} is the object it works on.
 */
public final class TaggedHolder implements MenuBuilder.Callback, AnalyticsEventLogger, RewardedAdListener, SuccessContinuation, OnApplyWindowInsetsListener, CancelableFontCallback.ApplyFont, ModelLoaderFactory, TrustRootIndex, DialogClickListener, ObjectConstructor {
    /**
     * Set once by a constructor and never changed; it matters only to the methods that switch on
     * it, and any value they do not list falls to their default branch.
     */
    public final int tag;
    /**
     * Public and mutable, so it can be replaced after construction; nothing checks it against the
     * tag, and each method casts it to the type it needs.
     */
    public Object payload;

    /**
     * Leaves the payload null, so any method that casts and uses the payload will fail until the
     * field is assigned.
     */
    public TaggedHolder(int slot) {
        this.tag = slot;

    }

    public TaggedHolder(Object payload, int slot) {
        this.tag = slot;
        this.payload = payload;

    }

    /**
     * Builds a HashMap from a set of HandleWrapper entries, under tag 0.
     */
    public TaggedHolder(Set set) {
        this.tag = 0;

        this.payload = new HashMap<>();
        // Every entry is stored under the same key, HandleWrapper.class, so after the loop the map
        // holds at most one pair: the delegate of the last element in the set's iteration order.
        // An empty set leaves the map empty.
        for (HandleWrapper entry : (Set<HandleWrapper>) set) {
            HashMap map = (HashMap) this.payload;
            map.put(HandleWrapper.class, entry.delegate);
        }
    }

    public TaggedHolder(Context context) {
        this.tag = 25;

        try {
            Intrinsics.checkNotNullParameter(context, "context");
            // Flag 128 is PackageManager.GET_META_DATA; without it, metaData would not be filled
            // in.
            Bundle bundle = context.getPackageManager().getApplicationInfo(context.getPackageName(), 128).metaData;
            // An app with no meta-data yields null here, and Bundle.EMPTY stands in so that
            // isSessionsEnabled can call containsKey without a null check.
            this.payload = bundle != null ? bundle : Bundle.EMPTY;
        } catch (Throwable th) {
            // A failed package lookup is rethrown as is, without being wrapped and without a
            // throws clause.
            throw sneakyThrow(th);
        }
    }

    public TaggedHolder(X509Certificate[] x509CertificateArr) {
        this.tag = 16;

        // LinkedHashMap keeps subjects in first-seen order, so findByIssuerAndSignature tries
        // candidates in the order the array supplied them.
        this.payload = new LinkedHashMap<>();
        for (X509Certificate x509Certificate : x509CertificateArr) {
            X500Principal subjectX500Principal = x509Certificate.getSubjectX500Principal();
            List list = (List) ((LinkedHashMap) this.payload).get(subjectX500Principal);
            if (list == null) {
                // Most subjects have a single certificate, hence the initial capacity of one; a
                // second certificate with the same subject is appended to the same list.
                list = new ArrayList(1);
                ((LinkedHashMap) this.payload).put(subjectX500Principal, list);
            }
            list.add(x509Certificate);
        }
    }

    public TaggedHolder() {
        this.tag = 14;
        new ArrayDeque();
        new ArrayDeque();
        // This deque holds the calls that removeInFlightCall takes out; it is the only one of the
        // three kept.
        this.payload = new ArrayDeque();
    }

    public TaggedHolder(ContentInfo contentInfo) {
        this.tag = 22;

        // Dereferencing the argument makes a null ContentInfo fail here with NullPointerException,
        // instead of later in getClip, getFlags or getSource.
        contentInfo.getClass();
        this.payload = contentInfo;
    }

    /**
     * Consumes one token, which must be exactly ";". Running out of tokens and finding a different
     * token raise separate messages, so a line such as "C 32 WX 250 ;" fails on "WX".
     */
    public static void expectSemicolon(StringTokenizer stringTokenizer) throws IOException {
        if (stringTokenizer.hasMoreTokens()) {
            String nextToken = stringTokenizer.nextToken();
            if (!";".equals(nextToken)) {
                throw new IOException("Error: Expected semicolon in stream actual='" + nextToken + "'");
            }
        } else {
            throw new IOException("CharMetrics is missing a semicolon after a command");
        }
    }

    /**
     * Accepts space, tab, carriage return and line feed. End of stream (-1) is not whitespace,
     * which is what stops the skipping loops in readToken and readAfmLine.
     */
    public static boolean isWhitespace(int i6) {
        return i6 == 32 || i6 == 9 || i6 == 13 || i6 == 10;
    }

    /**
     * Reads header keys until EndFontMetrics, which returns at once, even if no char metrics were
     * read. Keys that are not kept still have their values read, so the stream stays aligned on
     * the next key.
     */
    public FontMetrics parseAfmFile() throws IOException {
        FontMetrics metrics = new FontMetrics();

        // The stream must already be positioned at the very start of the AFM data; any leading
        // byte other than whitespace makes this token differ from StartFontMetrics.
        String startToken = readToken();
        if (!"StartFontMetrics".equals(startToken)) {
            throw new IOException("Error: The AFM file should start with StartFontMetrics and not '" + startToken + "'");
        }
        // format version, not kept
        readAfmFloat();

        boolean charMetricsRead = false;

        String afmLine;
        while (true) {
            afmLine = readToken();
            if ("EndFontMetrics".equals(afmLine)) return metrics;

            if ("FontName".equals(afmLine))
                metrics.setFontName(readAfmLine());
            else if ("FullName".equals(afmLine))
                readAfmLine();
            else if ("FamilyName".equals(afmLine))
                metrics.setFamilyName(readAfmLine());
            else if ("Weight".equals(afmLine))
                readAfmLine();
            else if ("FontBBox".equals(afmLine)) {
                // The four numbers are read in the order llx, lly, urx, ury; for "FontBBox -166
                // -225 1000 931" the lower left corner is (-166, -225).
                BoundingBox m0_ = new BoundingBox();
                m0_.setLowerLeftX(readAfmFloat());
                m0_.setLowerLeftY(readAfmFloat());
                m0_.setUpperRightX(readAfmFloat());
                m0_.setUpperRightY(readAfmFloat());
                metrics.setFontBBox(m0_);
            } else if ("Version".equals(afmLine))
                readAfmLine();
            else if ("Notice".equals(afmLine))
                readAfmLine();
            else if ("EncodingScheme".equals(afmLine))
                metrics.setEncodingScheme(readAfmLine());
            else if ("MappingScheme".equals(afmLine))
                readAfmInt();
            else if ("EscChar".equals(afmLine))
                readAfmInt();
            else if ("CharacterSet".equals(afmLine))
                metrics.setCharacterSet(readAfmLine());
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
                metrics.setCapHeight(readAfmFloat());
            else if ("XHeight".equals(afmLine))
                metrics.setXHeight(readAfmFloat());
            else if ("Ascender".equals(afmLine))
                metrics.setAscender(readAfmFloat());
            else if ("Descender".equals(afmLine))
                metrics.setDescender(readAfmFloat());
            else if ("StdHW".equals(afmLine))
                readAfmFloat();
            else if ("StdVW".equals(afmLine))
                readAfmFloat();
            else if ("Comment".equals(afmLine))
                metrics.addComment(readAfmLine());
            else if ("UnderlinePosition".equals(afmLine))
                readAfmFloat();
            else if ("UnderlineThickness".equals(afmLine))
                readAfmFloat();
            else if ("ItalicAngle".equals(afmLine))
                metrics.setItalicAngle(readAfmFloat());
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

                // The declared count decides how many following lines are read as metrics; a count
                // larger than the real number of lines makes EndCharMetrics itself get tokenized,
                // and it fails as an unknown command.
                int charCount = readAfmInt();
                // For a negative count, the ArrayList constructor throws IllegalArgumentException.
                ArrayList charMetricsList = new ArrayList(charCount);
                int index = 0;
                while (index < charCount) {
                    CharMetric charMetrics = new CharMetric();
                    charMetrics.setLigatures(new ArrayList());
                    // Each character is one text line, split on whitespace by the default
                    // StringTokenizer delimiters. For "C 32 ; WX 250 ; N space ;" the result is
                    // code 32, width 250 and name "space".
                    StringTokenizer tokenizer = new StringTokenizer(readAfmLine());
                    try {
                        while (tokenizer.hasMoreTokens()) {
                            String commandToken = tokenizer.nextToken();
                            if (commandToken.equals("C")) {
                                charMetrics.setCharacterCode(Integer.parseInt(tokenizer.nextToken()));
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("CH")) {
                                // CH takes its operand in hexadecimal: "CH 41 ;" sets code 65.
                                charMetrics.setCharacterCode(Integer.parseInt(tokenizer.nextToken(), 16));
                                expectSemicolon(tokenizer);
                            } else if (commandToken.equals("WX")) {
                                // Only WX is kept among the width commands; the others are parsed
                                // so that malformed numbers are still rejected, and their values
                                // are discarded.
                                charMetrics.setWx(Float.parseFloat(tokenizer.nextToken()));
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
                                // The name is taken as the single token before the semicolon.
                                charMetrics.setName(tokenizer.nextToken());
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
                                // Both operands are consumed but not stored. One empty Ligature is
                                // added per L command, so the ligature list only counts them.
                                Ligature eVar = new Ligature();
                                tokenizer.nextToken();
                                tokenizer.nextToken();
                                charMetrics.addLigature(eVar);
                                expectSemicolon(tokenizer);
                            }
                        }
                        charMetricsList.add(charMetrics);
                        index++;
                    } catch (NumberFormatException e) {
                        throw new IOException("Error: Corrupt AFM document:" + e);
                    }
                }

                // After the declared count of lines, the next token must close the block; the loop
                // then goes on to the next header key.
                String afmLineInner = readToken();
                if (!afmLineInner.equals("EndCharMetrics")) {
                    throw new IOException("Error: Expected 'EndCharMetrics' actual '" + afmLineInner + "'");
                }

                // setCharMetrics also indexes the entries by their N name. A later entry with the
                // same name replaces the earlier one, and entries without N share the null key.
                metrics.setCharMetrics(charMetricsList);
                // From now on an unknown key, for example StartKernData after the metrics, breaks
                // the loop and returns the metrics without reading the rest of the file.
                charMetricsRead = true;
            }
        }

        if (charMetricsRead) return metrics;
        // Reached only when the unknown key came before any char metrics; at end of stream the key
        // is the one-character string that readToken returns there.
        throw new IOException("Unknown AFM key '" + afmLine + "'");
    }

    public float readAfmFloat() throws IOException {
        return Float.parseFloat(readToken());
    }

    /**
     * Unlike readAfmFloat, this wraps a malformed number in IOException.
     */
    public int readAfmInt() throws IOException {
        String afmInt = readToken();
        try {
            return Integer.parseInt(afmInt);
        } catch (NumberFormatException e) {
            throw new IOException("Error parsing AFM document:" + e);
        }
    }

    /**
     * Skips leading whitespace, newlines included, so an empty value makes the next line count as
     * this key's value. It then collects characters up to CR, LF or end of stream; the terminator
     * is consumed but not returned.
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
        // For a CRLF ending, only the CR is consumed here; the LF is skipped as leading whitespace
        // by the next read.
        while (character != -1 && character != 13 && character != 10) {
            line.append((char) character);
            character = bInput.read();
        }
        return line.toString();
    }

    /**
     * Reads one object from the PRTokeniser in payload. nextToken() advances it and returns false at
     * end of input. Comment tokens are skipped, and end of input before any other token returns null.
     * Closing tokens come back as PdfLiteral with a negative type, so the enclosing dictionary or array
     * loop can detect them.
     */
    public PdfObject readPdfObject() throws IOException {
        boolean hasMoreTokens = false;
        while (true) {
            // Comment tokens are discarded until some other token appears or the tokeniser runs
            // out.
            PRTokeniser stream = (PRTokeniser) this.payload;
            if (!stream.nextToken()) {
                break;
            } else if (stream.getTokenType() != PRTokeniser.TokenType.COMMENT) {
                hasMoreTokens = true;
                break;
            }
        }
        if (!hasMoreTokens) {
            return null;
        }

        // The tokeniser now sits on the first significant token, and the switch turns it into an
        // object; each container case reads further tokens itself.
        PRTokeniser stream = (PRTokeniser) this.payload;
        PRTokeniser.TokenType tokenType = stream.getTokenType();
        switch (tokenType) {
            case START_DIC:
                PdfDictionary dictionary = new PdfDictionary();
                while (true) {
                    // Comments inside a dictionary are skipped here, and running out of input
                    // leaves the loop for the end-of-file error below.
                    if (stream.nextToken()) {
                        if (stream.getTokenType() == PRTokeniser.TokenType.COMMENT) {
                            continue;
                        } else {
                            PRTokeniser.TokenType currentType = stream.getTokenType();
                            PRTokeniser.TokenType endDic = PRTokeniser.TokenType.END_DIC;
                            if (currentType != endDic) {
                                // An OTHER token spelled "def" is skipped among the keys, so "/A 1
                                // def" adds A with value 1 and then moves on to the next key.
                                if (stream.getTokenType() != PRTokeniser.TokenType.OTHER || !"def".equals(stream.getStringValue())) {
                                    if (stream.getTokenType() != PRTokeniser.TokenType.NAME) {
                                        throw new IOException(MessageLocalization.getComposedMessage("dictionary.key.1.is.not.a.name", stream.getStringValue()));
                                    }
                                    // Whatever follows the key is read recursively, so nested
                                    // dictionaries and arrays are filled in completely before they
                                    // are stored.
                                    PdfName key = new PdfName(stream.getStringValue(), false);
                                    PdfObject value = readPdfObject();
                                    // The default case below stores a closing token as a PdfLiteral
                                    // whose type is the negated token ordinal. Negating type()
                                    // therefore recovers the ordinal: if END_DIC had ordinal k, type()
                                    // is -k and the test matches. A closing token met here, as a
                                    // value, is an error.
                                    int negatedType = -value.type();
                                    if (negatedType == endDic.ordinal()) {
                                        throw new IOException(MessageLocalization.getComposedMessage("unexpected.gt.gt"));
                                    }
                                    if (negatedType == PRTokeniser.TokenType.END_ARRAY.ordinal()) {
                                        throw new IOException(MessageLocalization.getComposedMessage("unexpected.close.bracket"));
                                    }
                                    dictionary.put(key, value);
                                }
                            } else {
                                return dictionary;
                            }
                        }
                    } else {
                        break;
                    }
                }
                throw new IOException(MessageLocalization.getComposedMessage("unexpected.end.of.file"));
            // Elements are read recursively until a closing bracket arrives as a negative-type
            // literal; "[1 /N (s)]" gives a three-element array, and a stray ">>" is rejected.
            case START_ARRAY:
                PdfArray array = new PdfArray();
                while (true) {
                    PdfObject element = readPdfObject();
                    int negatedType = -element.type();
                    if (negatedType == PRTokeniser.TokenType.END_ARRAY.ordinal()) {
                        return array;
                    }
                    if (negatedType == PRTokeniser.TokenType.END_DIC.ordinal()) {
                        throw new IOException(MessageLocalization.getComposedMessage("unexpected.gt.gt"));
                    }
                    array.add(element);
                }
            case STRING:
                PdfString pdfString = new PdfString(stream.getStringValue(), null);
                pdfString.setHexWriting(stream.isHexString());
                return pdfString;
            case NAME:
                return new PdfName(stream.getStringValue(), false);
            case NUMBER:
                return new PdfNumber(stream.getStringValue());
            case OTHER:
                // OTHER tokens such as operators or keywords get type 200; its negation, -200,
                // never equals an ordinal, so the container loops store them as ordinary values.
                return new PdfLiteral(200, stream.getStringValue());
            default:
                // Closing tokens and any other remaining token types land here, encoded as a
                // negated ordinal; the container cases decode them to see where they stop.
                return new PdfLiteral(-tokenType.ordinal(), stream.getStringValue());
        }
    }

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

    /**
     * The getClip, getFlags, getSource and getWrapped accessors expect the ContentInfo payload
     * from the tag 22 constructor.
     */
    public ClipData getClip() {
        ContentInfo contentInfo = (ContentInfo) this.payload;
        return contentInfo.getClip();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder nVar, MenuItem menuItem) {
        // Both branches return false, so the item is reported as not handled and the menu goes on
        // to its other handlers.
        switch (this.tag) {
            case 3:
                return false;
            default:
                // Toolbar's own callback only forwards to its (private) menu-builder callback.
                return false;
        }
    }

    @Override
    public void onAdClosed() {
        ((ToolsFragment) this.payload).getViewModel().converting = false;
    }

    @Override
    public void onRewardEarned() {
        ToolsFragment toolsFrag = (ToolsFragment) this.payload;
        UserReward uReward = toolsFrag.getSharedPref().getUserReward();
        // Throws NullPointerException if no reward is stored, before anything is changed.
        Intrinsics.checkNotNull(uReward);
        // Uses up one reward: a stored count of 3 becomes 2 and is written back before the
        // conversion starts.
        uReward.setCountUsingReward(uReward.getCountUsingReward() - 1);
        toolsFrag.getSharedPref().setUserReward(uReward);
        // The flag is cleared before startConversion runs, so the conversion starts from the
        // non-converting state.
        toolsFrag.getViewModel().converting = false;
        toolsFrag.startConversion();
    }

    /**
     * A null query is ignored and keeps the current search. Otherwise, the text goes into the view
     * model's shared Filter, and a reload runs on that same Filter.
     */
    public void e(String newText) {
        if (newText != null) {
            DocListFragment fragment = (DocListFragment) this.payload;
            fragment.getListViewModel().filter.setTextSearch(newText);
            FileListViewModel viewModel = fragment.getListViewModel();
            Filter filter = viewModel.filter;
            Intrinsics.checkNotNullParameter(filter, "filter");
            // The reload coroutine runs in viewModelScope, so it is cancelled when the view model
            // is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ReloadIfIdle(viewModel, filter, null));
        }
    }

    @Override
    public void apply(Typeface tf) {
        CollapsingTextHelper b_2Var = (CollapsingTextHelper) this.payload;
        // Sets the typeface and recalculates the text layout when it changed.
        b_2Var.setCollapsedTypeface(tf);
    }

    @Override
    public X509Certificate findByIssuerAndSignature(X509Certificate certificate) {
        // Candidates are the certificates whose subject equals this certificate's issuer; among
        // them, the first whose public key verifies the signature wins.
        X500Principal issuerX500Principal = certificate.getIssuerX500Principal();
        List<X509Certificate> list = (List) ((LinkedHashMap) this.payload).get(issuerX500Principal);
        if (list == null) {
            return null;
        }
        for (X509Certificate x509Certificate : list) {
            PublicKey publicKey = x509Certificate.getPublicKey();
            try {
                // Any verification failure, for a wrong key or an unsupported algorithm, just
                // moves on to the next candidate; two certificates with the same subject are told
                // apart only by this check.
                certificate.verify(publicKey);
                return x509Certificate;
            } catch (Exception ignored) {
            }
        }
        // Null means no certificate with a matching subject could verify the signature, including
        // when no such subject is known.
        return null;
    }

    public int getFlags() {
        ContentInfo contentInfo = (ContentInfo) this.payload;
        return contentInfo.getFlags();
    }

    public ContentInfo getWrapped() {
        return (ContentInfo) this.payload;
    }

    public int getSource() {
        ContentInfo contentInfo = (ContentInfo) this.payload;
        return contentInfo.getSource();
    }

    @Override
    public void onAdFailed() {
        ToolsFragment toolsFrag = (ToolsFragment) this.payload;
        // The fragment must be attached: requireActivity throws IllegalStateException otherwise.
        String string = toolsFrag.getString(2131886116);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        // 0 is Toast.LENGTH_SHORT.
        Toast.makeText(toolsFrag.requireActivity(), string, 0).show();
    }

    @Override
    public void logEvent(String name, Bundle data) {
        ((AnalyticsConnector) this.payload).logEvent("clx", name, data);
    }

    @Override
    public void onComplete() {
        switch (this.tag) {
            case 5:
                // Tag 5 opens the signing screen for the document being edited; when no document
                // is loaded, nothing happens.
                EditDocumentActivity editDocumentActivity = (EditDocumentActivity) this.payload;
                DocFile df = editDocumentActivity.docFile;
                if (df != null) {
                    File file = new File(df.getFile());
                    int unusedState = PdfSignViewActivity.DEFAULT_STATE;
                    Intent intent = new Intent(editDocumentActivity, PdfSignViewActivity.class);
                    // The title drops only the last extension: "/docs/report.final.pdf" becomes
                    // "report.final".
                    intent.putExtra("name", FilesKt.getNameWithoutExtension(file));
                    intent.setData(Uri.fromFile(file));
                    editDocumentActivity.startActivity(intent);
                }
                break;
            default:
                ((Function0) this.payload).invoke();
                break;
        }
    }

    @Override
    public ModelLoader build(MultiModelLoaderFactory v_2Var) {
        UnitModelLoader instance = UnitModelLoader.getInstance();
        Resources resources = (Resources) this.payload;
        return new ResourceLoader(resources, instance);
    }

    @Override
    public void teardown() {
    }

    /**
     * Scrolls vertically by the given pixels, then clamps the scroll position to the range from
     * minus to plus the view's height.
     */
    public void scrollWheelBy(int pixels) {
        WheelView wheelView = (WheelView) this.payload;
        // The wheel's scroll offset is its view scroll (the stand-in wheel keeps no offset field).
        wheelView.scrollBy(0, pixels);
        int height = wheelView.getHeight();
        int i = wheelView.getScrollY();
        // Height 100 and scrollY 130 snap back to 100; scrollY -150 snaps to -100; 50 stays where
        // it is.
        if (i > height) {
            wheelView.scrollTo(0, height);
        } else {
            int i2 = -height;
            if (i >= i2) {
                return;
            }
            wheelView.scrollTo(0, i2);
        }
    }

    /**
     * Endpoint errors arrive as the route's error exception (DeleteErrorException here) from
     * DbxUserFilesRequests. Checked exceptions escape undeclared through sneakyThrow.
     */
    public void deleteFile(String path) {
        try {
            // A new request wrapper is built over the stored raw client on each call; the client
            // must be the payload.
            new DbxUserFilesRequests((DbxRawClientV2) this.payload).delete(path);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public void onMenuModeChange(MenuBuilder nVar) {
        switch (this.tag) {
            case 3:
                // ToolbarActionBar's menu callback (package-private in appcompat) tells its window
                // callback about the panel itself; nothing is forwarded from here.
                break;
            default:
                Toolbar toolbar = (Toolbar) this.payload;
                // Toolbar's own callback prepares the provided menus while the overflow is closed,
                // through package-private helpers of appcompat; the public check is kept.
                if (!toolbar.isOverflowMenuShowing()) {
                    toolbar.invalidateMenu();
                }
                break;
        }
    }

    /**
     * Same error handling as deleteFile, with RelocationErrorException as the thrown type.
     */
    public void moveFile(String fromPath, String toPath) {
        try {
            new DbxUserFilesRequests((DbxRawClientV2) this.payload).move(fromPath, toPath);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.tag) {
            case 8:
                // CollapsingToolbarLayout keeps the insets itself (package-private
                // onWindowInsetChanged) and hands back the consumed system-window insets.
                return insets.consumeSystemWindowInsets();
            default:
                // BaseTransientBottomBar stores these insets as private extra margins and updates
                // its margins itself. The insets are returned unchanged.
                return insets;
        }
    }

    @Override
    public Object construct() {
        // The payload must be a constructor that takes no arguments; passing null as the argument
        // array invokes it with none.
        Constructor constructor = (Constructor) this.payload;
        try {
            return constructor.newInstance(null);
        } catch (InstantiationException e) {
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e);
        } catch (InvocationTargetException e2) {
            // The exception thrown by the constructor itself becomes the cause, not the reflective
            // wrapper.
            throw new RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e2.getCause());
        } catch (IllegalAccessException e3) {
            throw new RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.11.0). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3);
        }
    }

    /**
     * Same error handling as deleteFile, with DownloadErrorException as the thrown type. The request
     * carries an empty header list.
     */
    public DbxDownloader downloadFile(String path) {
        try {
            // The caller owns the returned downloader and its open response stream.
            return new DbxUserFilesRequests((DbxRawClientV2) this.payload).download(path);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public Task then(Object settings) {
        Task forResult;
        // A null settings object is a valid cast; only this case logs a warning, and both branches
        // complete with a null result.
        if ((Settings) settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null);
            forResult = Tasks.forResult(null);
        } else {
            // Sending the cached reports is Crashlytics' own internal work (its stand-in drops
            // reports); the task completes the same way.
            forResult = Tasks.forResult(null);
        }
        return forResult;
    }

    @Override
    public String toString() {
        switch (this.tag) {
            case 13:
                // Tag 13 appends the wrapped fragment to the default identity string, and tag 22
                // names the ContentInfo inside; all other tags use Object.toString.
                return super.toString() + "{fragment=" + ((SupportRequestManagerFragment) this.payload) + "}";
            case 22:
                return "ContentInfoCompat{" + ((ContentInfo) this.payload) + "}";
            default:
                return super.toString();
        }
    }

    /**
     * Same error handling as deleteFile, with GetMetadataErrorException as the thrown type.
     */
    public Metadata getFileMetadata(String path) {
        try {
            return new DbxUserFilesRequests((DbxRawClientV2) this.payload).getMetadata(path);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Same error handling as deleteFile, with ListFolderErrorException as the thrown type.
     */
    public ListFolderResult listFolder(String path) {
        try {
            return new DbxUserFilesRequests((DbxRawClientV2) this.payload).listFolder(path);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Synchronized on this holder, so removals from the same deque do not interleave with each
     * other.
     */
    public synchronized void removeInFlightCall(Call call) {
        // Removes only the first matching entry; a call that was never added, or was already
        // removed, raises AssertionError instead of being ignored.
        if (!((ArrayDeque) this.payload).remove(call)) {
            throw new AssertionError("Call wasn't in-flight!");
        }
    }

    /**
     * Returns null when the meta-data key is absent, so "not configured" can be told apart from an
     * explicit false.
     */
    public Boolean isSessionsEnabled() {
        Bundle bundle = (Bundle) this.payload;
        if (bundle.containsKey("firebase_sessions_enabled")) {
            return Boolean.valueOf(bundle.getBoolean("firebase_sessions_enabled"));
        }
        return null;
    }

    public void logSessionEvent(SessionEvent sessionEvent) {
        // The transport factory is fetched from the provider on each event, not cached.
        TransportFactory transportFactory = (TransportFactory) ((Provider) this.payload).get();
        Encoding encoding = Encoding.of("json");
        // Events are encoded by their toString text in the platform default charset, and labelled
        // JSON.
        Transformer<SessionEvent, byte[]> transformer = event -> event.toString().getBytes();
        // The completion callback ignores its exception, so failed sends are dropped silently.
        transportFactory.getTransport("FIREBASE_APPQUALITY_SESSION", SessionEvent.class, encoding, transformer).schedule(Event.ofData(sessionEvent), exception -> { });
    }

    /**
     * Returns the payload exactly as stored, whatever its type.
     */
    public Object zza() {
        return this.payload;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
