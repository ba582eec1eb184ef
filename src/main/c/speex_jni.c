/*
 * Native half of org.evvotor.speex.SpeexEncoder over libspeex.
 *
 * Java holds an encoder as an int handle: the index of a slot in a fixed table. Slot 0 is never
 * used, so a handle of 0 (the field's value when allocate threw) frees nothing.
 */
#include <pthread.h>
#include <speex/speex.h>

#include "org_evvotor_speex_SpeexEncoder.h"

#define MAX_ENCODERS 64
/* Largest frame libspeex has (ultra-wideband). */
#define MAX_FRAME_SIZE 640

struct encoder {
    int used;
    void *state;
    SpeexBits bits;
};

static struct encoder encoders[MAX_ENCODERS];
/* Guards the used flags: allocate runs on any thread, deallocate on the finalizer thread. */
static pthread_mutex_t table_lock = PTHREAD_MUTEX_INITIALIZER;

static void throw_new(JNIEnv *env, const char *class_name, const char *message)
{
    jclass cls = (*env)->FindClass(env, class_name);
    if (cls != NULL)
        (*env)->ThrowNew(env, cls, message);
}

/* The encoder behind a handle, or NULL with an IllegalStateException pending. */
static struct encoder *lookup(JNIEnv *env, jint handle)
{
    if (handle <= 0 || handle >= MAX_ENCODERS || !encoders[handle].used) {
        throw_new(env, "java/lang/IllegalStateException", "invalid Speex encoder handle");
        return NULL;
    }
    return &encoders[handle];
}

JNIEXPORT jint JNICALL Java_org_evvotor_speex_SpeexEncoder_allocate(JNIEnv *env, jclass cls,
                                                                   jint mode, jint quality)
{
    const SpeexMode *speex_mode;
    spx_int32_t q = quality;
    int i;

    (void)cls;
    if (mode < 0 || mode >= SPEEX_NB_MODES
        || (speex_mode = speex_lib_get_mode(mode)) == NULL) {
        throw_new(env, "java/lang/IllegalArgumentException", "unknown Speex mode");
        return 0;
    }

    pthread_mutex_lock(&table_lock);
    for (i = 1; i < MAX_ENCODERS && encoders[i].used; i++)
        ;
    if (i < MAX_ENCODERS)
        encoders[i].used = 1;
    pthread_mutex_unlock(&table_lock);
    if (i == MAX_ENCODERS) {
        throw_new(env, "java/lang/IllegalStateException", "too many Speex encoders");
        return 0;
    }

    encoders[i].state = speex_encoder_init(speex_mode);
    if (encoders[i].state == NULL) {
        pthread_mutex_lock(&table_lock);
        encoders[i].used = 0;
        pthread_mutex_unlock(&table_lock);
        throw_new(env, "java/lang/OutOfMemoryError", "speex_encoder_init failed");
        return 0;
    }
    speex_encoder_ctl(encoders[i].state, SPEEX_SET_QUALITY, &q);
    speex_bits_init(&encoders[i].bits);
    return i;
}

JNIEXPORT void JNICALL Java_org_evvotor_speex_SpeexEncoder_deallocate(JNIEnv *env, jclass cls,
                                                                     jint handle)
{
    (void)env;
    (void)cls;
    if (handle <= 0 || handle >= MAX_ENCODERS || !encoders[handle].used)
        return;
    speex_bits_destroy(&encoders[handle].bits);
    speex_encoder_destroy(encoders[handle].state);
    encoders[handle].state = NULL;
    pthread_mutex_lock(&table_lock);
    encoders[handle].used = 0;
    pthread_mutex_unlock(&table_lock);
}

JNIEXPORT jint JNICALL Java_org_evvotor_speex_SpeexEncoder_getFrameSize(JNIEnv *env, jclass cls,
                                                                       jint handle)
{
    struct encoder *enc = lookup(env, handle);
    spx_int32_t frame_size = 0;

    (void)cls;
    if (enc == NULL)
        return 0;
    speex_encoder_ctl(enc->state, SPEEX_GET_FRAME_SIZE, &frame_size);
    return frame_size;
}

JNIEXPORT jbyteArray JNICALL Java_org_evvotor_speex_SpeexEncoder_encode(JNIEnv *env, jclass cls,
                                                                       jint handle, jshortArray in)
{
    struct encoder *enc = lookup(env, handle);
    spx_int16_t pcm[MAX_FRAME_SIZE];
    spx_int32_t frame_size = 0;
    jbyteArray out;
    jbyte *bytes;
    int nbytes;

    (void)cls;
    if (enc == NULL)
        return NULL;
    if (in == NULL) {
        throw_new(env, "java/lang/NullPointerException", "in");
        return NULL;
    }
    speex_encoder_ctl(enc->state, SPEEX_GET_FRAME_SIZE, &frame_size);
    if ((*env)->GetArrayLength(env, in) != frame_size || frame_size > MAX_FRAME_SIZE) {
        throw_new(env, "java/lang/IllegalArgumentException", "input must be one frame of samples");
        return NULL;
    }
    /* Copy out: speex_encode_int takes a non-const buffer, and the Java array stays untouched. */
    (*env)->GetShortArrayRegion(env, in, 0, frame_size, (jshort *)pcm);

    speex_bits_reset(&enc->bits);
    speex_encode_int(enc->state, pcm, &enc->bits);
    nbytes = speex_bits_nbytes(&enc->bits);

    out = (*env)->NewByteArray(env, nbytes);
    if (out == NULL)
        return NULL;
    bytes = (*env)->GetByteArrayElements(env, out, NULL);
    if (bytes == NULL)
        return NULL;
    speex_bits_write(&enc->bits, (char *)bytes, nbytes);
    (*env)->ReleaseByteArrayElements(env, out, bytes, 0);
    return out;
}
