/*
 * Wires the SDK's object graph. The root component builds every shared provider once from its
 * modules, then hands those same provider objects to child components created on demand: one for a
 * WebSocket service, one for a chat fragment. Providers wrapped by DoubleCheck.provider keep one
 * instance per component object after their first get(); the others build a fresh instance on
 * every get(). The root's initialize must assign fields in dependency order, and a child reads the
 * root's provider fields directly, so a root must be fully constructed before serviceComponent or
 * chatComponent is called.
 */
package com.fensanix.sdk.di;

import com.fensanix.sdk.api.MediaApi;
import com.fensanix.sdk.api.PushApi;
import com.fensanix.sdk.api.SdkApi;
import com.fensanix.sdk.api.TelemetryApi;
import com.fensanix.sdk.db.SdkDb;
import com.fensanix.sdk.di.modules.DbModule;
import com.fensanix.sdk.di.modules.DbModule_ProvideSdkDbFactory;
import com.fensanix.sdk.di.modules.NetworkModule;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideCallAdapterFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideConverterFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideJivoRetrofitFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideMediaApiFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideOkHttpClientFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvidePushApiFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideResponseFactoryFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideSdkApiFactory;
import com.fensanix.sdk.di.modules.NetworkModule_ProvideTelemetryApiFactory;
import com.fensanix.sdk.di.modules.ParseModule;
import com.fensanix.sdk.di.modules.ParseModule_ProvideParserFactory;
import com.fensanix.sdk.di.modules.PushMessageHandlerModule;
import com.fensanix.sdk.di.modules.PushMessageHandlerModule_ProvidePushMessageHandlerFactory;
import com.fensanix.sdk.di.modules.PushMessageHandlerModule_ProviderRemoteMessageHandlerFactory;
import com.fensanix.sdk.di.modules.SdkModule;
import com.fensanix.sdk.di.modules.SdkModule_ProvideLoggerFactory;
import com.fensanix.sdk.di.modules.SdkModule_ProvideMarkwonFactory;
import com.fensanix.sdk.di.modules.SdkModule_ProvideSchedulersFactory;
import com.fensanix.sdk.di.modules.SdkModule_ProvideSdkContextFactory;
import com.fensanix.sdk.di.modules.SdkModule_ProvideSharedStorageFactory;
import com.fensanix.sdk.di.modules.SdkModule_ProvideTransmitterFactory;
import com.fensanix.sdk.di.service.WebSocketServiceComponent;
import com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule;
import com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule_ProvideFallbackDelegateFactory;
import com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule_ProvideMessageObfuscatorFactory;
import com.fensanix.sdk.di.service.modules.SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory;
import com.fensanix.sdk.di.service.modules.StateModule;
import com.fensanix.sdk.di.service.modules.StateModule_ProvideServiceStateFactoryFactory;
import com.fensanix.sdk.di.service.modules.WebSocketServiceModule;
import com.fensanix.sdk.di.service.modules.WebSocketServiceModule_ProvideServiceFactory;
import com.fensanix.sdk.di.service.modules.WebSocketServiceModule_ProvideServiceStateContextFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatComponent;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideChatAdapterFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideClientFileItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideClientImageItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideClientTextItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideContactFormItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideEventItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideRatingItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory;
import com.fensanix.sdk.di.ui.chat.JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory;
import com.fensanix.sdk.logger.DebugLogger;
import com.fensanix.sdk.logger.DebugLogger_Factory;
import com.fensanix.sdk.logger.Logger;
import com.fensanix.sdk.logger.LogsRepository;
import com.fensanix.sdk.logger.LogsRepositoryImpl;
import com.fensanix.sdk.logger.LogsRepositoryImpl_Factory;
import com.fensanix.sdk.model.SdkContext;
import com.fensanix.sdk.model.repository.agent.AgentRepository;
import com.fensanix.sdk.model.repository.agent.AgentRepositoryImpl;
import com.fensanix.sdk.model.repository.agent.AgentRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.chat.ChatStateRepository;
import com.fensanix.sdk.model.repository.chat.ChatStateRepositoryImpl;
import com.fensanix.sdk.model.repository.chat.ChatStateRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepository;
import com.fensanix.sdk.model.repository.connection.ConnectionStateRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepository;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepositoryImpl;
import com.fensanix.sdk.model.repository.contacts.ContactFormRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.history.HistoryRepository;
import com.fensanix.sdk.model.repository.history.HistoryRepositoryImpl;
import com.fensanix.sdk.model.repository.history.HistoryRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.media.MediaRepository;
import com.fensanix.sdk.model.repository.media.MediaRepositoryImpl;
import com.fensanix.sdk.model.repository.media.MediaRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.pagination.PaginationRepository;
import com.fensanix.sdk.model.repository.pagination.PaginationRepositoryImpl;
import com.fensanix.sdk.model.repository.pagination.PaginationRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.pending.PendingRepository;
import com.fensanix.sdk.model.repository.pending.PendingRepositoryImpl;
import com.fensanix.sdk.model.repository.pending.PendingRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.profile.ProfileRepository;
import com.fensanix.sdk.model.repository.profile.ProfileRepositoryImpl;
import com.fensanix.sdk.model.repository.profile.ProfileRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.rating.RatingRepository;
import com.fensanix.sdk.model.repository.rating.RatingRepositoryImpl;
import com.fensanix.sdk.model.repository.rating.RatingRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.send.SendMessageRepository;
import com.fensanix.sdk.model.repository.send.SendMessageRepositoryImpl;
import com.fensanix.sdk.model.repository.send.SendMessageRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.typing.TypingRepository;
import com.fensanix.sdk.model.repository.typing.TypingRepositoryImpl;
import com.fensanix.sdk.model.repository.typing.TypingRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepository;
import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepositoryImpl;
import com.fensanix.sdk.model.repository.unsupported.UnsupportedRepositoryImpl_Factory;
import com.fensanix.sdk.model.repository.upload.UploadRepository;
import com.fensanix.sdk.model.repository.upload.UploadRepositoryImpl;
import com.fensanix.sdk.model.repository.upload.UploadRepositoryImpl_Factory;
import com.fensanix.sdk.model.storage.SharedStorage;
import com.fensanix.sdk.network.response.ApiResponse;
import com.fensanix.sdk.push.RemoteMessageHandler;
import com.fensanix.sdk.push.handler.PushMessageDelegate;
import com.fensanix.sdk.push.handler.PushMessageHandler;
import com.fensanix.sdk.push.handler.delegates.TextMessageDelegate;
import com.fensanix.sdk.push.handler.delegates.TextMessageDelegate_Factory;
import com.fensanix.sdk.socket.JivoWebSocketService;
import com.fensanix.sdk.socket.JivoWebSocketService_MembersInjector;
import com.fensanix.sdk.socket.endpoint.DefaultSocketEndpointProvider;
import com.fensanix.sdk.socket.endpoint.DefaultSocketEndpointProvider_Factory;
import com.fensanix.sdk.socket.handler.SocketMessageDelegate;
import com.fensanix.sdk.socket.handler.SocketMessageHandler;
import com.fensanix.sdk.socket.handler.delegates.AtomMeHistoryDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomMeHistoryDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomMeIdDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomMeIdDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomMeUrlPathDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomMeUrlPathDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomMessageAckDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomMessageAckDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomMessageIdDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomMessageIdDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomRateDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomRateDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomUserDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomUserDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomUserNameDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomUserNameDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomUserPhotoDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomUserPhotoDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomUserTitleDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomUserTitleDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AtomUserTypingDelegate;
import com.fensanix.sdk.socket.handler.delegates.AtomUserTypingDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.AudioMpegDelegate;
import com.fensanix.sdk.socket.handler.delegates.AudioMpegDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.DocumentUniversalDelegate;
import com.fensanix.sdk.socket.handler.delegates.DocumentUniversalDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.DocumentZipDelegate;
import com.fensanix.sdk.socket.handler.delegates.DocumentZipDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.FallbackDelegate;
import com.fensanix.sdk.socket.handler.delegates.ImageGifDelegate;
import com.fensanix.sdk.socket.handler.delegates.ImageGifDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.ImageJpegDelegate;
import com.fensanix.sdk.socket.handler.delegates.ImageJpegDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.ImagePngDelegate;
import com.fensanix.sdk.socket.handler.delegates.ImagePngDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.ImageUniversalDelegate;
import com.fensanix.sdk.socket.handler.delegates.ImageUniversalDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.StatusMeUrlPathDelegate;
import com.fensanix.sdk.socket.handler.delegates.StatusMeUrlPathDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.TextPlainDelegate;
import com.fensanix.sdk.socket.handler.delegates.TextPlainDelegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.VideoMp4Delegate;
import com.fensanix.sdk.socket.handler.delegates.VideoMp4Delegate_Factory;
import com.fensanix.sdk.socket.handler.delegates.VideoUniversalDelegate;
import com.fensanix.sdk.socket.handler.delegates.VideoUniversalDelegate_Factory;
import com.fensanix.sdk.socket.obfuscate.MessageObfuscator;
import com.fensanix.sdk.socket.states.ServiceState;
import com.fensanix.sdk.socket.states.ServiceStateContext;
import com.fensanix.sdk.socket.states.ServiceStateFactory;
import com.fensanix.sdk.socket.states.items.ConnectedState;
import com.fensanix.sdk.socket.states.items.ConnectedState_Factory;
import com.fensanix.sdk.socket.states.items.ConnectingState;
import com.fensanix.sdk.socket.states.items.ConnectingState_Factory;
import com.fensanix.sdk.socket.states.items.DisconnectedState;
import com.fensanix.sdk.socket.states.items.DisconnectedState_Factory;
import com.fensanix.sdk.socket.states.items.ErrorState;
import com.fensanix.sdk.socket.states.items.ErrorState_Factory;
import com.fensanix.sdk.socket.states.items.InitialState;
import com.fensanix.sdk.socket.states.items.InitialState_Factory;
import com.fensanix.sdk.socket.states.items.LoadConfigState;
import com.fensanix.sdk.socket.states.items.LoadConfigState_Factory;
import com.fensanix.sdk.socket.states.items.StoppedState;
import com.fensanix.sdk.socket.states.items.StoppedState_Factory;
import com.fensanix.sdk.socket.support.DefaultReconnectStrategy_Factory;
import com.fensanix.sdk.socket.support.ReconnectStrategy;
import com.fensanix.sdk.socket.transmitter.DefaultTransmitter_Factory;
import com.fensanix.sdk.socket.transmitter.Transmitter;
import com.fensanix.sdk.support.async.Schedulers;
import com.fensanix.sdk.support.dg.AdapterDelegate;
import com.fensanix.sdk.support.dg.adapters.SimpleDiffAdapter;
import com.fensanix.sdk.support.usecase.ClearUseCase;
import com.fensanix.sdk.support.usecase.ClearUseCase_Factory;
import com.fensanix.sdk.support.usecase.HistoryUseCase;
import com.fensanix.sdk.support.usecase.HistoryUseCase_Factory;
import com.fensanix.sdk.support.usecase.SdkConfigUseCase;
import com.fensanix.sdk.support.usecase.SdkConfigUseCase_Factory;
import com.fensanix.sdk.support.usecase.UpdatePushTokenUseCase;
import com.fensanix.sdk.support.usecase.UpdatePushTokenUseCase_Factory;
import com.fensanix.sdk.support.vm.ViewModelFactory;
import com.fensanix.sdk.ui.chat.JivoChatFragment;
import com.fensanix.sdk.ui.chat.JivoChatFragment_MembersInjector;
import com.fensanix.sdk.ui.chat.JivoChatViewModel;
import com.fensanix.sdk.ui.chat.JivoChatViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.ChatEntry;
import com.fensanix.sdk.ui.chat.items.contacts.ContactFormItemViewModel;
import com.fensanix.sdk.ui.chat.items.contacts.ContactFormItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.event.EventItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.file.agent.AgentFileItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.file.agent.AgentFileItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.file.client.ClientFileItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.file.client.ClientFileItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.image.agent.AgentImageItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.image.agent.AgentImageItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.image.client.ClientImageItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.image.client.ClientImageItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.text.agent.AgentTextItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.text.agent.AgentTextItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.text.client.ClientTextItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.text.client.ClientTextItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.uploading.file.UploadingFileItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewModel;
import com.fensanix.sdk.ui.chat.items.message.uploading.image.UploadingImageItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.rate.RateItemViewModel;
import com.fensanix.sdk.ui.chat.items.rate.RateItemViewModel_Factory;
import com.fensanix.sdk.ui.chat.items.unsupported.UnsupportedItemViewModel_Factory;
import com.fensanix.sdk.ui.views.JivoChatButtonViewModel;
import com.fensanix.sdk.ui.views.JivoChatButtonViewModel_Factory;
import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.MapFactory;
import dagger.internal.MapProviderFactory;
import dagger.internal.Providers;
import dagger.internal.Preconditions;
import dagger.internal.SetFactory;

import io.noties.markwon.Markwon;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Root implementation of JivoSdkComponent, reachable only through builder() because the
 * constructor is private. The raw and unchecked casts used throughout let a provider of an
 * implementation class be stored in a field declared as a provider of its interface, and let typed
 * providers be put into untyped map and set builders.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DaggerJivoSdkComponent implements JivoSdkComponent {
  // Kept after construction because pushMessageHandler() and remoteMessageHandler() call the
  // module's provide methods directly on every request, rather than reading a provider built in
  // initialize.
  private final PushMessageHandlerModule pushMessageHandlerModule;

  // Self reference handed to each child component, which then reads this root's provider fields
  // directly, so children share the root's memoized instances instead of building their own.
  private final DaggerJivoSdkComponent jivoSdkComponent = this;

  // Memoized context from the required SdkModule. It feeds the HTTP client, the database, the
  // upload repository, several use cases, the push text delegate and both child components, so all
  // of them see one context per root.
  private Provider<SdkContext> provideSdkContextProvider;

  // Memoized storage, also from SdkModule. The HTTP client, most repositories, the endpoint
  // provider and several socket delegates read this same provider, so they all share one storage
  // instance per root.
  private Provider<SharedStorage> provideSharedStorageProvider;

  // Memoized client built from the context and storage providers; the memoized Retrofit provider
  // is its only consumer here, so every API created from Retrofit shares this one client.
  private Provider<OkHttpClient> provideOkHttpClientProvider;

  // Memoized Moshi instance. It is shared by the converter, the response factory, the pending,
  // contact-form and rating repositories, remote push handling and the socket message handler in
  // each service child.
  private Provider<Moshi> provideParserProvider;

  // Unscoped converter provider; its only consumer in this class is the memoized Retrofit
  // provider, which reads it when Retrofit is first built.
  private Provider<Converter.Factory> provideConverterProvider;

  // Memoized schedulers. Nearly every repository, use case and push delegate in both the root and
  // its children receives this same provider, so they all share one instance.
  private Provider<Schedulers> provideSchedulersProvider;

  // Unscoped response factory built from the parser; in this class it is read only by the call
  // adapter provider.
  private Provider<ApiResponse.Factory> provideResponseFactoryProvider;

  // Unscoped; combines the schedulers and the response factory, and is read only by the memoized
  // Retrofit provider.
  private Provider<CallAdapter.Factory> provideCallAdapterProvider;

  // Memoized Retrofit instance from which the telemetry, push, SDK and media API providers each
  // create their API once.
  private Provider<Retrofit> provideJivoRetrofitProvider;

  private Provider<TelemetryApi> provideTelemetryApiProvider;

  // Memoized push API, used by the push-token use case and by every call to
  // remoteMessageHandler().
  private Provider<PushApi> providePushApiProvider;

  // Unscoped implementation provider. It is read only through the memoizing wrapper below, so in
  // practice one ProfileRepositoryImpl exists per root; the same split applies to each Impl and
  // interface field pair that follows.
  private Provider<ProfileRepositoryImpl> profileRepositoryImplProvider;

  // Interface binding the rest of the graph sees: the push-token use case, the history and
  // send-message repositories, the clear use case, remote push handling, socket delegates and the
  // chat view model all get this one instance.
  private Provider<ProfileRepository> provideProfileRepositoryProvider;

  // Unscoped, so every get() on this provider, including through updatePushTokenUseCaseProvider(),
  // returns a new use case wired to the root's singletons.
  private Provider<UpdatePushTokenUseCase> updatePushTokenUseCaseProvider;

  // Memoized SDK API, used by HistoryUseCase in this class and by SdkConfigUseCase in each service
  // child.
  private Provider<SdkApi> provideSdkApiProvider;

  private Provider<HistoryRepositoryImpl> historyRepositoryImplProvider;

  // Memoized history repository. Its factory takes the profile binding, so the profile field must
  // be assigned before it in initialize.
  private Provider<HistoryRepository> provideHistoryRepositoryProvider;

  // Memoized database, opened on first get() from the context provider; the agent repository is
  // its only consumer here.
  private Provider<SdkDb> provideSdkDbProvider;

  private Provider<AgentRepositoryImpl> agentRepositoryImplProvider;

  // Memoized agent repository, read by the clear use case, remote socket delegates, connecting and
  // connected states, every chat item view model and the chat view model.
  private Provider<AgentRepository> provideAgentRepositoryProvider;

  private Provider<ChatStateRepositoryImpl> chatStateRepositoryImplProvider;

  // Memoized chat-state repository, also injected directly into each WebSocket service and read by
  // the content socket delegates and the chat view model.
  private Provider<ChatStateRepository> provideChatStateRepositoryProvider;

  private Provider<PaginationRepositoryImpl> paginationRepositoryImplProvider;

  private Provider<PaginationRepository> providePaginationRepositoryProvider;

  private Provider<SendMessageRepositoryImpl> sendMessageRepositoryImplProvider;

  private Provider<SendMessageRepository> provideSendMessageRepositoryProvider;

  private Provider<TypingRepositoryImpl> typingRepositoryImplProvider;

  private Provider<TypingRepository> provideTypingRepositoryProvider;

  // Memoized media API used by both the upload repository and the media repository.
  private Provider<MediaApi> provideMediaApiProvider;

  private Provider<UploadRepositoryImpl> uploadRepositoryImplProvider;

  private Provider<UploadRepository> provideUploadRepositoryProvider;

  private Provider<PendingRepositoryImpl> pendingRepositoryImplProvider;

  private Provider<PendingRepository> providePendingRepositoryProvider;

  // Memoized transmitter. Contact-form and rating repositories, the history and content socket
  // delegates, each WebSocket service and the chat view model all share this one instance.
  private Provider<Transmitter> provideTransmitterProvider;

  private Provider<ContactFormRepositoryImpl> contactFormRepositoryImplProvider;

  // Memoized contact-form binding; also exposed through contactFormRepository() and injected
  // directly into each WebSocket service.
  private Provider<ContactFormRepository> provideContactFormRepositoryProvider;

  private Provider<RatingRepositoryImpl> ratingRepositoryImplProvider;

  private Provider<RatingRepository> provideRatingRepositoryProvider;

  // Unscoped clear use case; each get() builds a new one, though the repositories it receives are
  // the shared memoized instances.
  private Provider<ClearUseCase> clearUseCaseProvider;

  private Provider<JivoChatButtonViewModel> jivoChatButtonViewModelProvider;

  private Provider<HistoryUseCase> historyUseCaseProvider;

  // Unscoped push text delegate; each get() builds a new one from the shared context and
  // schedulers.
  private Provider<TextMessageDelegate> textMessageDelegateProvider;

  // Map provider for push delegates keyed by message type; each get() asks every entry's provider
  // for a value, so each map holds a new text delegate.
  private Provider<Map<String, PushMessageDelegate>> mapOfStringAndPushMessageDelegateProvider;

  // Unscoped push message handler provider. The content socket delegates receive this field, so
  // each delegate construction gets its own handler and delegate map.
  private Provider<PushMessageHandler> providePushMessageHandlerProvider;

  private Provider<UnsupportedRepositoryImpl> unsupportedRepositoryImplProvider;

  private Provider<UnsupportedRepository> provideUnsupportedRepositoryProvider;

  // Memoized connection-state repository shared by the initial, connecting, connected,
  // disconnected and error states and by the chat view model.
  private Provider<ConnectionStateRepository> provideConnectionStateRepositoryProvider;

  private Provider<LogsRepositoryImpl> logsRepositoryImplProvider;

  // Memoized logs binding, shared by the debug logger and the chat view model.
  private Provider<LogsRepository> provideLogsRepositoryProvider;

  private Provider<DebugLogger> debugLoggerProvider;

  // Memoized logger; SdkModule picks the Logger implementation given a provider of DebugLogger,
  // and the result is injected into each WebSocket service.
  private Provider<Logger> provideLoggerProvider;

  private Provider<MediaRepositoryImpl> mediaRepositoryImplProvider;

  // Memoized media repository read by the client and agent file and image item view models.
  private Provider<MediaRepository> provideMediaRepositoryProvider;

  // Memoized markdown renderer from SdkModule, used only by the agent text item delegate.
  private Provider<Markwon> provideMarkwonProvider;

  // Private so a root comes only from Builder.build(), which fills every module argument before
  // calling here.
  private DaggerJivoSdkComponent(SdkModule sdkModuleParam, ParseModule parseModuleParam,
      NetworkModule networkModuleParam, DbModule dbModuleParam,
      PushMessageHandlerModule pushMessageHandlerModuleParam) {
    // Stored here because the direct-construction methods need the module later; initialize itself
    // uses the parameter.
    this.pushMessageHandlerModule = pushMessageHandlerModuleParam;
    // Wires every provider field; nothing calls any module provide method or opens anything until
    // a provider's get() runs later.
    initialize(sdkModuleParam, parseModuleParam, networkModuleParam, dbModuleParam, pushMessageHandlerModuleParam);

  }

  // Each call returns a new, empty Builder; a root exists only after build().
  public static Builder builder() {
    return new Builder();
  }

  // Assigns root providers in dependency order. Each create call captures the value a provider
  // field holds at that moment, so a field passed before its own assignment would be captured as
  // null. For example, the push-token use case line reads providePushApiProvider and
  // provideProfileRepositoryProvider, and both are assigned just above it. DoubleCheck wrappers
  // defer building until their first get().
  @SuppressWarnings("unchecked")
  private void initialize(final SdkModule sdkModuleParam, final ParseModule parseModuleParam,
      final NetworkModule networkModuleParam, final DbModule dbModuleParam,
      final PushMessageHandlerModule pushMessageHandlerModuleParam) {
    // Context goes first because the HTTP client, database, upload repository and use cases below
    // all capture this field.
    this.provideSdkContextProvider = DoubleCheck.provider(SdkModule_ProvideSdkContextFactory.create(sdkModuleParam));
    this.provideSharedStorageProvider = DoubleCheck.provider(SdkModule_ProvideSharedStorageFactory.create(sdkModuleParam));
    // Providers.asDaggerProvider adapts each javax provider to the provider type the network
    // factory takes; the client is memoized so every API shares it.
    this.provideOkHttpClientProvider = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(networkModuleParam, Providers.asDaggerProvider(provideSdkContextProvider), Providers.asDaggerProvider(provideSharedStorageProvider)));
    this.provideParserProvider = DoubleCheck.provider(ParseModule_ProvideParserFactory.create(parseModuleParam));
    // Left unscoped; the memoized Retrofit provider is its only reader, so it is asked for a
    // converter when Retrofit is first built.
    this.provideConverterProvider = NetworkModule_ProvideConverterFactory.create(networkModuleParam, Providers.asDaggerProvider(provideParserProvider));
    this.provideSchedulersProvider = DoubleCheck.provider(SdkModule_ProvideSchedulersFactory.create(sdkModuleParam));
    this.provideResponseFactoryProvider = NetworkModule_ProvideResponseFactoryFactory.create(networkModuleParam, Providers.asDaggerProvider(provideParserProvider));
    // Needs both the schedulers and the response factory fields, which the two lines above assign.
    this.provideCallAdapterProvider = NetworkModule_ProvideCallAdapterFactory.create(networkModuleParam, Providers.asDaggerProvider(provideSchedulersProvider), Providers.asDaggerProvider(provideResponseFactoryProvider));
    // Retrofit needs the client, converter and call adapter, all assigned above; memoizing it
    // means each API below comes from the same Retrofit.
    this.provideJivoRetrofitProvider = DoubleCheck.provider(NetworkModule_ProvideJivoRetrofitFactory.create(networkModuleParam, Providers.asDaggerProvider(provideOkHttpClientProvider), Providers.asDaggerProvider(provideConverterProvider), Providers.asDaggerProvider(provideCallAdapterProvider)));
    this.provideTelemetryApiProvider = DoubleCheck.provider(NetworkModule_ProvideTelemetryApiFactory.create(networkModuleParam, Providers.asDaggerProvider(provideJivoRetrofitProvider)));
    this.providePushApiProvider = DoubleCheck.provider(NetworkModule_ProvidePushApiFactory.create(networkModuleParam, Providers.asDaggerProvider(provideJivoRetrofitProvider)));
    // Profile repository is built from schedulers and storage only, so it can precede everything
    // that depends on it.
    this.profileRepositoryImplProvider = ProfileRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider);
    // Wrapping the unscoped Impl provider in DoubleCheck turns the interface binding into a
    // per-root singleton; the raw cast stores a provider of the Impl as a provider of the
    // interface.
    this.provideProfileRepositoryProvider = DoubleCheck.provider((Provider) profileRepositoryImplProvider);
    // Must follow the push API and profile binding it captures; the result stays unscoped.
    this.updatePushTokenUseCaseProvider = UpdatePushTokenUseCase_Factory.create(provideSdkContextProvider, provideSchedulersProvider, provideSharedStorageProvider, providePushApiProvider, provideProfileRepositoryProvider);
    this.provideSdkApiProvider = DoubleCheck.provider(NetworkModule_ProvideSdkApiFactory.create(networkModuleParam, Providers.asDaggerProvider(provideJivoRetrofitProvider)));
    // History repository needs the profile binding from the wrapper two lines up.
    this.historyRepositoryImplProvider = HistoryRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, provideProfileRepositoryProvider);
    this.provideHistoryRepositoryProvider = DoubleCheck.provider((Provider) historyRepositoryImplProvider);
    // Database is memoized and depends only on the context, so it is opened once, on first use.
    this.provideSdkDbProvider = DoubleCheck.provider(DbModule_ProvideSdkDbFactory.create(dbModuleParam, Providers.asDaggerProvider(provideSdkContextProvider)));
    this.agentRepositoryImplProvider = AgentRepositoryImpl_Factory.create(provideSchedulersProvider, provideSdkDbProvider);
    this.provideAgentRepositoryProvider = DoubleCheck.provider((Provider) agentRepositoryImplProvider);
    this.chatStateRepositoryImplProvider = ChatStateRepositoryImpl_Factory.create(provideSharedStorageProvider, provideSchedulersProvider);
    this.provideChatStateRepositoryProvider = DoubleCheck.provider((Provider) chatStateRepositoryImplProvider);
    this.paginationRepositoryImplProvider = PaginationRepositoryImpl_Factory.create(provideSchedulersProvider);
    this.providePaginationRepositoryProvider = DoubleCheck.provider((Provider) paginationRepositoryImplProvider);
    // Send-message repository captures both the profile and history bindings, so it must come
    // after both.
    this.sendMessageRepositoryImplProvider = SendMessageRepositoryImpl_Factory.create(provideSchedulersProvider, provideProfileRepositoryProvider, provideHistoryRepositoryProvider);
    this.provideSendMessageRepositoryProvider = DoubleCheck.provider((Provider) sendMessageRepositoryImplProvider);
    this.typingRepositoryImplProvider = TypingRepositoryImpl_Factory.create(provideSchedulersProvider);
    this.provideTypingRepositoryProvider = DoubleCheck.provider((Provider) typingRepositoryImplProvider);
    this.provideMediaApiProvider = DoubleCheck.provider(NetworkModule_ProvideMediaApiFactory.create(networkModuleParam, Providers.asDaggerProvider(provideJivoRetrofitProvider)));
    // Upload repository captures the media API assigned on the line before.
    this.uploadRepositoryImplProvider = UploadRepositoryImpl_Factory.create(provideSdkContextProvider, provideSchedulersProvider, provideMediaApiProvider, provideSharedStorageProvider);
    this.provideUploadRepositoryProvider = DoubleCheck.provider((Provider) uploadRepositoryImplProvider);
    // Pending repository takes the parser, so it serialises with the same Moshi instance as the
    // network layer.
    this.pendingRepositoryImplProvider = PendingRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, provideParserProvider);
    this.providePendingRepositoryProvider = DoubleCheck.provider((Provider) pendingRepositoryImplProvider);
    // SdkModule chooses the transmitter given a provider of the default implementation; memoized
    // so every sender shares it. Contact-form and rating repositories capture this field, so they
    // must follow.
    this.provideTransmitterProvider = DoubleCheck.provider(SdkModule_ProvideTransmitterFactory.create(sdkModuleParam, (Provider) DefaultTransmitter_Factory.create()));
    this.contactFormRepositoryImplProvider = ContactFormRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, provideParserProvider, provideTransmitterProvider);
    this.provideContactFormRepositoryProvider = DoubleCheck.provider((Provider) contactFormRepositoryImplProvider);
    this.ratingRepositoryImplProvider = RatingRepositoryImpl_Factory.create(provideSchedulersProvider, provideSharedStorageProvider, provideTransmitterProvider, provideParserProvider);
    this.provideRatingRepositoryProvider = DoubleCheck.provider((Provider) ratingRepositoryImplProvider);
    // Clear use case receives the context, storage and eleven repository bindings. Those bindings
    // are memoized, so whatever it clears is the same repository state the rest of the SDK reads.
    this.clearUseCaseProvider = ClearUseCase_Factory.create(provideSdkContextProvider, provideSharedStorageProvider, provideAgentRepositoryProvider, provideChatStateRepositoryProvider, provideHistoryRepositoryProvider, providePaginationRepositoryProvider, provideProfileRepositoryProvider, provideSendMessageRepositoryProvider, provideTypingRepositoryProvider, provideUploadRepositoryProvider, providePendingRepositoryProvider, provideContactFormRepositoryProvider, provideRatingRepositoryProvider);
    this.jivoChatButtonViewModelProvider = JivoChatButtonViewModel_Factory.create(provideHistoryRepositoryProvider);
    // History use case combines the SDK API with the shared history repository; unscoped, and
    // exposed as a provider through historyUseCase().
    this.historyUseCaseProvider = HistoryUseCase_Factory.create(provideSdkContextProvider, provideSchedulersProvider, provideSdkApiProvider, provideSharedStorageProvider, provideHistoryRepositoryProvider);
    this.textMessageDelegateProvider = TextMessageDelegate_Factory.create(provideSdkContextProvider, provideSchedulersProvider);
    // MapFactory builder sized for one entry; the resulting map provider asks the text delegate
    // provider for a value on each get().
    this.mapOfStringAndPushMessageDelegateProvider = MapFactory.<String, PushMessageDelegate>builder(1).put("JV_MESSAGE", (Provider) textMessageDelegateProvider).build();
    // Left unscoped, so every reader of this provider builds its own handler from a freshly built
    // delegate map.
    this.providePushMessageHandlerProvider = PushMessageHandlerModule_ProvidePushMessageHandlerFactory.create(pushMessageHandlerModuleParam, mapOfStringAndPushMessageDelegateProvider);
    this.unsupportedRepositoryImplProvider = UnsupportedRepositoryImpl_Factory.create(provideSchedulersProvider);
    this.provideUnsupportedRepositoryProvider = DoubleCheck.provider((Provider) unsupportedRepositoryImplProvider);
    // The connection-state Impl factory takes no arguments, so it is created and wrapped in one
    // step.
    this.provideConnectionStateRepositoryProvider = DoubleCheck.provider((Provider) ConnectionStateRepositoryImpl_Factory.create());
    this.logsRepositoryImplProvider = LogsRepositoryImpl_Factory.create(provideSchedulersProvider);
    this.provideLogsRepositoryProvider = DoubleCheck.provider((Provider) logsRepositoryImplProvider);
    this.debugLoggerProvider = DebugLogger_Factory.create(provideLogsRepositoryProvider);
    // Logger must follow the logs repository and debug logger providers it captures.
    this.provideLoggerProvider = DoubleCheck.provider(SdkModule_ProvideLoggerFactory.create(sdkModuleParam, (Provider) debugLoggerProvider));
    // Media repository adapts the media API and schedulers with asDaggerProvider, as its factory
    // expects that provider type.
    this.mediaRepositoryImplProvider = MediaRepositoryImpl_Factory.create(Providers.asDaggerProvider(provideMediaApiProvider), Providers.asDaggerProvider(provideSchedulersProvider));
    this.provideMediaRepositoryProvider = DoubleCheck.provider((Provider) mediaRepositoryImplProvider);
    // Markdown renderer built from SdkModule alone; the chat child's agent text delegate reads it.
    this.provideMarkwonProvider = DoubleCheck.provider(SdkModule_ProvideMarkwonFactory.create(sdkModuleParam));
  }

  // Builds a new push text delegate by hand from the memoized context and schedulers, bypassing
  // textMessageDelegateProvider.
  private TextMessageDelegate textMessageDelegate() {
    return new TextMessageDelegate(provideSdkContextProvider.get(), provideSchedulersProvider.get());
  }

  // Wraps one new text delegate in an immutable single-entry map under the same key that the
  // provider-based map uses.
  private Map<String, PushMessageDelegate> mapOfStringAndPushMessageDelegate() {
    return Collections.<String, PushMessageDelegate>singletonMap("JV_MESSAGE", textMessageDelegate());
  }

  // Builds a new handler on every call from the stored module and a new delegate map, so no two
  // calls share a handler.
  private PushMessageHandler pushMessageHandler() {
    return PushMessageHandlerModule_ProvidePushMessageHandlerFactory.providePushMessageHandler(pushMessageHandlerModule, mapOfStringAndPushMessageDelegate());
  }

  @Override
  public RemoteMessageHandler remoteMessageHandler() {
    // Resolves a new remote message handler per call. The chain runs pushMessageHandler(), then
    // mapOfStringAndPushMessageDelegate(), then textMessageDelegate(), so each call builds a fresh
    // handler and delegate. The parser, schedulers, push API, profile and history repositories are
    // the root's memoized instances.
    return PushMessageHandlerModule_ProviderRemoteMessageHandlerFactory.providerRemoteMessageHandler(pushMessageHandlerModule, provideParserProvider.get(), pushMessageHandler(), provideSchedulersProvider.get(), providePushApiProvider.get(), provideProfileRepositoryProvider.get(), provideHistoryRepositoryProvider.get());
  }

  @Override
  public SdkContext sdkContext() {
    // Returns the memoized context; the first call from anywhere triggers the module's provide
    // method, later calls return the same object.
    return provideSdkContextProvider.get();
  }

  @Override
  public SharedStorage storage() {
    // Returns the memoized storage, creating it on the first call from any path.
    return provideSharedStorageProvider.get();
  }

  @Override
  public WebSocketServiceComponent serviceComponent(WebSocketServiceModule webSocketServiceModule,
      StateModule stateModule, SocketMessageHandlerModule socketMessageHandlerModule) {
    // Each checkNotNull throws NullPointerException on a null module before any child is built.
    Preconditions.checkNotNull(webSocketServiceModule);
    Preconditions.checkNotNull(stateModule);
    Preconditions.checkNotNull(socketMessageHandlerModule);
    // Every call returns a new child with its own memoized socket handler, state factory,
    // reconnect strategy, service and state context, while repositories, parser and transmitter
    // stay the root's shared instances.
    return new WebSocketServiceComponentImpl(jivoSdkComponent, webSocketServiceModule, stateModule, socketMessageHandlerModule);
  }

  @Override
  public JivoChatComponent chatComponent(JivoChatFragmentModule jivoChatFragmentModule) {
    // Throws NullPointerException on a null module before a child is built.
    Preconditions.checkNotNull(jivoChatFragmentModule);
    // Every call returns a new chat child, so each has its own memoized adapter while sharing the
    // root's repositories.
    return new JivoChatComponentImpl(jivoSdkComponent, jivoChatFragmentModule);
  }

  @Override
  public ContactFormRepository contactFormRepository() {
    // Returns the same memoized contact-form repository the service and chat children use.
    return provideContactFormRepositoryProvider.get();
  }

  @Override
  public Provider<UpdatePushTokenUseCase> updatePushTokenUseCaseProvider() {
    // Returns the unscoped provider itself, so callers can build a new use case whenever they call
    // get().
    return updatePushTokenUseCaseProvider;
  }

  @Override
  public Provider<HistoryUseCase> historyUseCase() {
    // Returns the unscoped provider; each get() builds a new HistoryUseCase sharing the root's API
    // and repositories.
    return historyUseCaseProvider;
  }

  @Override
  public Provider<ClearUseCase> clearUseCaseProvider() {
    // Returns the unscoped provider; each get() builds a new ClearUseCase wired to the memoized
    // repositories.
    return clearUseCaseProvider;
  }

  /**
   * A builder for {@link JivoSdkComponent}.
   */
  public static final class Builder {
    /**
     * The only module callers can set; build() rejects a builder where it is still null.
     */
    private SdkModule sdkModule;

    /**
     * Never set from outside; build() fills it with a default instance.
     */
    private ParseModule parseModule;

    private NetworkModule networkModule;

    private DbModule dbModule;

    private PushMessageHandlerModule pushMessageHandlerModule;

    /**
     * Private constructor; builders are obtained only through DaggerJivoSdkComponent.builder().
     */
    private Builder() {
    }

    /**
     * checkNotNull throws NullPointerException on null, so a null module fails here rather than
     * later in build().
     */
    public Builder sdkModule(SdkModule sdkModule) {
      this.sdkModule = Preconditions.checkNotNull(sdkModule);
      return this;
    }

    /**
     * Later calls reuse the same module objects, so two roots built from one builder share modules
     * but not memoized instances.
     */
    public JivoSdkComponent build() {
      // Throws IllegalStateException naming SdkModule when sdkModule was never set, since the
      // context and storage come only from it.
      Preconditions.checkBuilderRequirement(sdkModule, SdkModule.class);
      // Parse, network, database and push modules have no setters, so each build() creates default
      // instances and keeps them in the builder.
      if (parseModule == null) {
        this.parseModule = new ParseModule();
      }
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (dbModule == null) {
        this.dbModule = new DbModule();
      }
      if (pushMessageHandlerModule == null) {
        this.pushMessageHandlerModule = new PushMessageHandlerModule();
      }
      // Modules are passed in the order the private constructor declares them.
      return new DaggerJivoSdkComponent(sdkModule, parseModule, networkModule, dbModule, pushMessageHandlerModule);
    }
  }

  // Child for one WebSocket service: builds the socket message routing table, the connection
  // states and the state factory, and reads repositories, parser, logger and transmitter from the
  // root. Its fields stay private, so only the injection method exposes them.
  public static final class WebSocketServiceComponentImpl implements WebSocketServiceComponent {
    /**
     * Parent whose provider fields this child reads directly in initialize and during injection.
     */
    private final DaggerJivoSdkComponent jivoSdkComponent;

    private final WebSocketServiceComponentImpl webSocketServiceComponentImpl = this;

    /**
     * Unscoped endpoint provider built from the root's context and storage; the service receives
     * the provider itself, so each get() yields a new endpoint provider.
     */
    private Provider<DefaultSocketEndpointProvider> defaultSocketEndpointProvider;

    /**
     * Socket delegate providers from here through the rate delegate are unscoped; in this class
     * their only reader is the delegate map, whose own reader is the memoized socket handler.
     */
    private Provider<AtomMeIdDelegate> atomMeIdDelegateProvider;

    private Provider<AtomMeUrlPathDelegate> atomMeUrlPathDelegateProvider;

    private Provider<StatusMeUrlPathDelegate> statusMeUrlPathDelegateProvider;

    private Provider<AtomMeHistoryDelegate> atomMeHistoryDelegateProvider;

    private Provider<AtomUserDelegate> atomUserDelegateProvider;

    private Provider<AtomUserNameDelegate> atomUserNameDelegateProvider;

    private Provider<AtomUserTitleDelegate> atomUserTitleDelegateProvider;

    private Provider<AtomUserPhotoDelegate> atomUserPhotoDelegateProvider;

    private Provider<AtomUserTypingDelegate> atomUserTypingDelegateProvider;

    private Provider<AtomMessageIdDelegate> atomMessageIdDelegateProvider;

    private Provider<AtomMessageAckDelegate> atomMessageAckDelegateProvider;

    private Provider<TextPlainDelegate> textPlainDelegateProvider;

    private Provider<ImageUniversalDelegate> imageUniversalDelegateProvider;

    private Provider<ImageJpegDelegate> imageJpegDelegateProvider;

    private Provider<ImagePngDelegate> imagePngDelegateProvider;

    private Provider<ImageGifDelegate> imageGifDelegateProvider;

    private Provider<VideoUniversalDelegate> videoUniversalDelegateProvider;

    private Provider<VideoMp4Delegate> videoMp4DelegateProvider;

    private Provider<AudioMpegDelegate> audioMpegDelegateProvider;

    private Provider<DocumentUniversalDelegate> documentUniversalDelegateProvider;

    private Provider<DocumentZipDelegate> documentZipDelegateProvider;

    private Provider<AtomRateDelegate> atomRateDelegateProvider;

    /**
     * Map provider keyed by socket message type; each get() asks every delegate provider, so each
     * map holds newly built delegates.
     */
    private Provider<Map<String, SocketMessageDelegate>> mapOfStringAndSocketMessageDelegateProvider;

    /**
     * Memoized per child, so every socket handler request within one child gets the same fallback.
     */
    private Provider<FallbackDelegate> provideFallbackDelegateProvider;

    private Provider<MessageObfuscator> provideMessageObfuscatorProvider;

    /**
     * Memoized per child; the first get() builds the delegate map and with it every registered
     * delegate.
     */
    private Provider<SocketMessageHandler> provideSocketMessageHandlerProvider;

    /**
     * Memoized state context from WebSocketServiceModule, shared by every state except the
     * connected one.
     */
    private Provider<ServiceStateContext> provideServiceStateContextProvider;

    /**
     * Memoized service from WebSocketServiceModule; the states and the config use case all capture
     * this provider.
     */
    private Provider<JivoWebSocketService> provideServiceProvider;

    /**
     * Unscoped, so the load-config, initial and error states each receive their own config use
     * case.
     */
    private Provider<SdkConfigUseCase> sdkConfigUseCaseProvider;

    private Provider<LoadConfigState> loadConfigStateProvider;

    private Provider<InitialState> initialStateProvider;

    /**
     * Memoized per child so the connecting, disconnected and error states share one reconnect
     * strategy and whatever progress it tracks.
     */
    private Provider<ReconnectStrategy> provideReconnectStrategyProvider;

    private Provider<ConnectingState> connectingStateProvider;

    private Provider<ConnectedState> connectedStateProvider;

    private Provider<DisconnectedState> disconnectedStateProvider;

    private Provider<StoppedState> stoppedStateProvider;

    private Provider<ErrorState> errorStateProvider;

    /**
     * Map whose values stay providers, so listing the states builds none of them.
     */
    private Provider<Map<Class<? extends ServiceState>, Provider<ServiceState>>> mapOfClassOfAndProviderOfServiceStateProvider;

    /**
     * Memoized state factory; injected once per service and built from the state map.
     */
    private Provider<ServiceStateFactory> provideServiceStateFactoryProvider;

    private WebSocketServiceComponentImpl(DaggerJivoSdkComponent jivoSdkComponentParam,
        WebSocketServiceModule webSocketServiceModuleParam, StateModule stateModuleParam,
        SocketMessageHandlerModule socketMessageHandlerModuleParam) {
      this.jivoSdkComponent = jivoSdkComponentParam;
      initialize(webSocketServiceModuleParam, stateModuleParam, socketMessageHandlerModuleParam);

    }

    /**
     * Assignment order follows capture order: delegates before the map, map and fallback before
     * the socket handler, service before the config use case, use case and reconnect strategy
     * before the states, states before their map, and the map before the state factory.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final WebSocketServiceModule webSocketServiceModuleParam,
        final StateModule stateModuleParam,
        final SocketMessageHandlerModule socketMessageHandlerModuleParam) {
      // Endpoint provider depends only on root context and storage.
      this.defaultSocketEndpointProvider = DefaultSocketEndpointProvider_Factory.create(jivoSdkComponent.provideSdkContextProvider, jivoSdkComponent.provideSharedStorageProvider);
      // This delegate captures the root's unscoped push-token use case provider rather than an
      // instance, so it can obtain a fresh use case.
      this.atomMeIdDelegateProvider = AtomMeIdDelegate_Factory.create(jivoSdkComponent.provideProfileRepositoryProvider, jivoSdkComponent.updatePushTokenUseCaseProvider, jivoSdkComponent.provideSchedulersProvider, jivoSdkComponent.provideContactFormRepositoryProvider);
      this.atomMeUrlPathDelegateProvider = AtomMeUrlPathDelegate_Factory.create(jivoSdkComponent.provideSharedStorageProvider);
      this.statusMeUrlPathDelegateProvider = StatusMeUrlPathDelegate_Factory.create(jivoSdkComponent.provideSharedStorageProvider);
      // History delegate shares the memoized history and pagination repositories and the
      // transmitter with the rest of the SDK.
      this.atomMeHistoryDelegateProvider = AtomMeHistoryDelegate_Factory.create(jivoSdkComponent.provideHistoryRepositoryProvider, jivoSdkComponent.providePaginationRepositoryProvider, jivoSdkComponent.provideTransmitterProvider);
      // The four user delegates all capture the same memoized agent repository, so each writes
      // into one shared store.
      this.atomUserDelegateProvider = AtomUserDelegate_Factory.create(jivoSdkComponent.provideAgentRepositoryProvider);
      this.atomUserNameDelegateProvider = AtomUserNameDelegate_Factory.create(jivoSdkComponent.provideAgentRepositoryProvider);
      this.atomUserTitleDelegateProvider = AtomUserTitleDelegate_Factory.create(jivoSdkComponent.provideAgentRepositoryProvider);
      this.atomUserPhotoDelegateProvider = AtomUserPhotoDelegate_Factory.create(jivoSdkComponent.provideAgentRepositoryProvider);
      this.atomUserTypingDelegateProvider = AtomUserTypingDelegate_Factory.create(jivoSdkComponent.provideTypingRepositoryProvider);
      this.atomMessageIdDelegateProvider = AtomMessageIdDelegate_Factory.create(jivoSdkComponent.provideHistoryRepositoryProvider, jivoSdkComponent.provideSendMessageRepositoryProvider);
      this.atomMessageAckDelegateProvider = AtomMessageAckDelegate_Factory.create(jivoSdkComponent.provideHistoryRepositoryProvider);
      // This and every content delegate down to the zip delegate take the same nine root providers
      // in the same order, including the unscoped push message handler provider.
      this.textPlainDelegateProvider = TextPlainDelegate_Factory.create(jivoSdkComponent.provideChatStateRepositoryProvider, jivoSdkComponent.provideProfileRepositoryProvider, jivoSdkComponent.provideHistoryRepositoryProvider, jivoSdkComponent.providePaginationRepositoryProvider, jivoSdkComponent.provideTypingRepositoryProvider, jivoSdkComponent.provideTransmitterProvider, jivoSdkComponent.providePushMessageHandlerProvider, jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideSharedStorageProvider);
      this.imageUniversalDelegateProvider = ImageUniversalDelegate_Factory.create(jivoSdkComponent.provideChatStateRepositoryProvider, jivoSdkComponent.provideProfileRepositoryProvider, jivoSdkComponent.provideHistoryRepositoryProvider, jivoSdkComponent.providePaginationRepositoryProvider, jivoSdkComponent.provideTypingRepositoryProvider, jivoSdkComponent.provideTransmitterProvider, jivoSdkComponent.providePushMessageHandlerProvider, jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideSharedStorageProvider);
      this.imageJpegDelegateProvider = ImageJpegDelegate_Factory.create(jivoSdkComponent.provideChatStateRepositoryProvider, jivoSdkComponent.provideProfileRepositoryProvider, jivoSdkComponent.provideHistoryRepositoryProvider, jivoSdkComponent.providePaginationRepositoryProvider, jivoSdkComponent.provideTypingRepositoryProvider, jivoSdkComponent.provideTransmitterProvider, jivoSdkComponent.providePushMessageHandlerProvider, jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideSharedStorageProvider);
      this.imagePngDelegateProvider = ImagePngDelegate_Factory.create(jivoSdkComponent.provideChatStateRepositoryProvider, jivoSdkComponent.provideProfileRepositoryProvider, jivoSdkComponent.provideHistoryRepositoryProvider, jivoSdkComponent.providePaginationRepositoryProvider, jivoSdkComponent.provideTypingRepositoryProvider, jivoSdkComponent.provideTransmitterProvider, jivoSdkComponent.providePushMessageHandlerProvider, jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideSharedStorageProvider);
      this.imageGifDelegateProvider = ImageGifDelegate_Factory.create(jivoSdkComponent.provideChatStateRepositoryProvider, jivoSdkComponent.provideProfileRepositoryProvider, jivoSdkComponent.provideHistoryRepositoryProvider, jivoSdkComponent.providePaginationRepositoryProvider, jivoSdkComponent.provideTypingRepositoryProvider, jivoSdkComponent.provideTransmitterProvider, jivoSdkComponent.providePushMessageHandlerProvider, jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideSharedStorageProvider);
      this.videoUniversalDelegateProvider = VideoUniversalDelegate_Factory.create(jivoSdkComponent.provideChatStateRepositoryProvider, jivoSdkComponent.provideProfileRepositoryProvider, jivoSdkComponent.provideHistoryRepositoryProvider, jivoSdkComponent.providePaginationRepositoryProvider, jivoSdkComponent.provideTypingRepositoryProvider, jivoSdkComponent.provideTransmitterProvider, jivoSdkComponent.providePushMessageHandlerProvider, jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideSharedStorageProvider);
      this.videoMp4DelegateProvider = VideoMp4Delegate_Factory.create(jivoSdkComponent.provideChatStateRepositoryProvider, jivoSdkComponent.provideProfileRepositoryProvider, jivoSdkComponent.provideHistoryRepositoryProvider, jivoSdkComponent.providePaginationRepositoryProvider, jivoSdkComponent.provideTypingRepositoryProvider, jivoSdkComponent.provideTransmitterProvider, jivoSdkComponent.providePushMessageHandlerProvider, jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideSharedStorageProvider);
      this.audioMpegDelegateProvider = AudioMpegDelegate_Factory.create(jivoSdkComponent.provideChatStateRepositoryProvider, jivoSdkComponent.provideProfileRepositoryProvider, jivoSdkComponent.provideHistoryRepositoryProvider, jivoSdkComponent.providePaginationRepositoryProvider, jivoSdkComponent.provideTypingRepositoryProvider, jivoSdkComponent.provideTransmitterProvider, jivoSdkComponent.providePushMessageHandlerProvider, jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideSharedStorageProvider);
      this.documentUniversalDelegateProvider = DocumentUniversalDelegate_Factory.create(jivoSdkComponent.provideChatStateRepositoryProvider, jivoSdkComponent.provideProfileRepositoryProvider, jivoSdkComponent.provideHistoryRepositoryProvider, jivoSdkComponent.providePaginationRepositoryProvider, jivoSdkComponent.provideTypingRepositoryProvider, jivoSdkComponent.provideTransmitterProvider, jivoSdkComponent.providePushMessageHandlerProvider, jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideSharedStorageProvider);
      this.documentZipDelegateProvider = DocumentZipDelegate_Factory.create(jivoSdkComponent.provideChatStateRepositoryProvider, jivoSdkComponent.provideProfileRepositoryProvider, jivoSdkComponent.provideHistoryRepositoryProvider, jivoSdkComponent.providePaginationRepositoryProvider, jivoSdkComponent.provideTypingRepositoryProvider, jivoSdkComponent.provideTransmitterProvider, jivoSdkComponent.providePushMessageHandlerProvider, jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideSharedStorageProvider);
      // Rate delegate captures only the shared rating repository.
      this.atomRateDelegateProvider = AtomRateDelegate_Factory.create(jivoSdkComponent.provideRatingRepositoryProvider);
      this.mapOfStringAndSocketMessageDelegateProvider = MapFactory.<String, SocketMessageDelegate>builder(22).put("atom/me.id", (Provider) atomMeIdDelegateProvider).put("atom/me.url.path", (Provider) atomMeUrlPathDelegateProvider).put("status/me.url.path", (Provider) statusMeUrlPathDelegateProvider).put("atom/me.history", (Provider) atomMeHistoryDelegateProvider).put("atom/user", (Provider) atomUserDelegateProvider).put("atom/user.name", (Provider) atomUserNameDelegateProvider).put("atom/user.title", (Provider) atomUserTitleDelegateProvider).put("atom/user.photo", (Provider) atomUserPhotoDelegateProvider).put("atom/user.typing", (Provider) atomUserTypingDelegateProvider).put("atom/message.id", (Provider) atomMessageIdDelegateProvider).put("atom/message.ack", (Provider) atomMessageAckDelegateProvider).put("text/plain", (Provider) textPlainDelegateProvider).put("image/*", (Provider) imageUniversalDelegateProvider).put("image/jpeg", (Provider) imageJpegDelegateProvider).put("image/png", (Provider) imagePngDelegateProvider).put("image/gif", (Provider) imageGifDelegateProvider).put("video/*", (Provider) videoUniversalDelegateProvider).put("video/mp4", (Provider) videoMp4DelegateProvider).put("audio/mpeg", (Provider) audioMpegDelegateProvider).put("application/*", (Provider) documentUniversalDelegateProvider).put("application/zip", (Provider) documentZipDelegateProvider).put("atom/chat.rate", (Provider) atomRateDelegateProvider).build();
      // Fallback built once per child from the root's unsupported-content repository.
      this.provideFallbackDelegateProvider = DoubleCheck.provider(SocketMessageHandlerModule_ProvideFallbackDelegateFactory.create(socketMessageHandlerModuleParam, jivoSdkComponent.provideUnsupportedRepositoryProvider));
      // Unscoped; rebuilt from the root's parser whenever it is requested.
      this.provideMessageObfuscatorProvider = SocketMessageHandlerModule_ProvideMessageObfuscatorFactory.create(socketMessageHandlerModuleParam, jivoSdkComponent.provideParserProvider);
      // Socket handler combines the delegate map, fallback, parser and the provider above;
      // memoized, so one child has one handler.
      this.provideSocketMessageHandlerProvider = DoubleCheck.provider(SocketMessageHandlerModule_ProvideSocketMessageHandlerFactory.create(socketMessageHandlerModuleParam, mapOfStringAndSocketMessageDelegateProvider, provideFallbackDelegateProvider, jivoSdkComponent.provideParserProvider, provideMessageObfuscatorProvider));
      // State context comes only from the service module passed into serviceComponent.
      this.provideServiceStateContextProvider = DoubleCheck.provider(WebSocketServiceModule_ProvideServiceStateContextFactory.create(webSocketServiceModuleParam));
      // Service instance comes only from the same module and is memoized, so every state sees one
      // service.
      this.provideServiceProvider = DoubleCheck.provider(WebSocketServiceModule_ProvideServiceFactory.create(webSocketServiceModuleParam));
      // Config use case captures the service provider assigned above along with root API and
      // repositories, so it must follow the service line.
      this.sdkConfigUseCaseProvider = SdkConfigUseCase_Factory.create(jivoSdkComponent.provideSdkContextProvider, jivoSdkComponent.provideSchedulersProvider, jivoSdkComponent.provideSharedStorageProvider, jivoSdkComponent.provideSdkApiProvider, provideServiceProvider, jivoSdkComponent.provideUploadRepositoryProvider, jivoSdkComponent.provideRatingRepositoryProvider);
      this.loadConfigStateProvider = LoadConfigState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, sdkConfigUseCaseProvider);
      // Initial state also reads the root's connection-state repository alongside the config use
      // case.
      this.initialStateProvider = InitialState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, jivoSdkComponent.provideConnectionStateRepositoryProvider, sdkConfigUseCaseProvider);
      this.provideReconnectStrategyProvider = DoubleCheck.provider((Provider) DefaultReconnectStrategy_Factory.create());
      // Connecting state combines reconnect strategy, connection state, agent and contact-form
      // repositories.
      this.connectingStateProvider = ConnectingState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, provideReconnectStrategyProvider, jivoSdkComponent.provideConnectionStateRepositoryProvider, jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideContactFormRepositoryProvider);
      this.connectedStateProvider = ConnectedState_Factory.create(provideServiceProvider, provideServiceProvider, jivoSdkComponent.provideParserProvider, jivoSdkComponent.provideConnectionStateRepositoryProvider, jivoSdkComponent.provideAgentRepositoryProvider);
      // Disconnected state shares the reconnect strategy with the connecting and error states.
      this.disconnectedStateProvider = DisconnectedState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, provideReconnectStrategyProvider, jivoSdkComponent.provideConnectionStateRepositoryProvider);
      // Stopped state reads the root context in addition to state context and service.
      this.stoppedStateProvider = StoppedState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, jivoSdkComponent.provideSdkContextProvider);
      // Error state combines the config use case with the shared reconnect strategy and
      // connection-state repository.
      this.errorStateProvider = ErrorState_Factory.create(provideServiceStateContextProvider, provideServiceProvider, sdkConfigUseCaseProvider, provideReconnectStrategyProvider, jivoSdkComponent.provideConnectionStateRepositoryProvider);
      // Seven entries map each state class to its provider. State providers are unscoped, so each
      // get() through this map builds a new state object wired to the child's memoized service and
      // context.
      this.mapOfClassOfAndProviderOfServiceStateProvider = MapProviderFactory.<Class<? extends ServiceState>, ServiceState>builder(7).put(LoadConfigState.class, (Provider) loadConfigStateProvider).put(InitialState.class, (Provider) initialStateProvider).put(ConnectingState.class, (Provider) connectingStateProvider).put(ConnectedState.class, (Provider) connectedStateProvider).put(DisconnectedState.class, (Provider) disconnectedStateProvider).put(StoppedState.class, (Provider) stoppedStateProvider).put(ErrorState.class, (Provider) errorStateProvider).build();
      // State factory must come last since it captures the state map.
      this.provideServiceStateFactoryProvider = DoubleCheck.provider(StateModule_ProvideServiceStateFactoryFactory.create(stateModuleParam, mapOfClassOfAndProviderOfServiceStateProvider));
    }

    @Override
    public void inject(JivoWebSocketService service) {
      // Delegates to the private method that sets each injected member.
      injectJivoWebSocketService(service);
    }

    /**
     * Passes the endpoint provider unresolved and resolves everything else now. The first
     * injection builds the socket handler, its delegate map and all of its delegates, plus the
     * state factory, whose state map holds providers only.
     */
    private JivoWebSocketService injectJivoWebSocketService(JivoWebSocketService instance) {
      JivoWebSocketService_MembersInjector.injectSocketEndpointProvider(instance, (Provider) defaultSocketEndpointProvider);
      // A second injection on the same child gets the same memoized handler and state factory.
      JivoWebSocketService_MembersInjector.injectSocketMessageHandler(instance, provideSocketMessageHandlerProvider.get());
      JivoWebSocketService_MembersInjector.injectServiceStateFactory(instance, provideServiceStateFactoryProvider.get());
      // Logger, transmitter, context and repositories come from the root, so each injected service
      // shares them.
      JivoWebSocketService_MembersInjector.injectMessageLogger(instance, jivoSdkComponent.provideLoggerProvider.get());
      JivoWebSocketService_MembersInjector.injectMessageTransmitter(instance, jivoSdkComponent.provideTransmitterProvider.get());
      JivoWebSocketService_MembersInjector.injectSdkContext(instance, jivoSdkComponent.provideSdkContextProvider.get());
      JivoWebSocketService_MembersInjector.injectContactFormRepository(instance, jivoSdkComponent.provideContactFormRepositoryProvider.get());
      JivoWebSocketService_MembersInjector.injectChatStateRepository(instance, jivoSdkComponent.provideChatStateRepositoryProvider.get());
      // Returns the same instance it was given, with all listed members set.
      return instance;
    }
  }

  // Child for one chat fragment: builds an adapter delegate for each chat entry kind, collects
  // them into a set that feeds one memoized adapter, and exposes the chat view model through a
  // ViewModelFactory.
  public static final class JivoChatComponentImpl implements JivoChatComponent {
    /**
     * Parent whose repository, media, markdown and context providers feed every item view model
     * and the chat view model.
     */
    private final DaggerJivoSdkComponent jivoSdkComponent;

    private final JivoChatComponentImpl jivoChatComponentImpl = this;

    /**
     * Delegate providers below are unscoped; in this class their only reader is the delegate set
     * provider.
     */
    private Provider<AdapterDelegate<ChatEntry>> provideWelcomeMessageItemDelegateProvider;

    /**
     * Item view-model providers are unscoped, so each delegate built gets its own view-model
     * provider output from the shared repositories.
     */
    private Provider<UploadingFileItemViewModel> uploadingFileItemViewModelProvider;

    private Provider<AdapterDelegate<ChatEntry>> provideUploadingFileItemDelegateProvider;

    private Provider<UploadingImageItemViewModel> uploadingImageItemViewModelProvider;

    private Provider<AdapterDelegate<ChatEntry>> provideUploadingImageItemDelegateProvider;

    private Provider<ClientTextItemViewModel> clientTextItemViewModelProvider;

    private Provider<AdapterDelegate<ChatEntry>> provideClientTextItemDelegateProvider;

    private Provider<ClientFileItemViewModel> clientFileItemViewModelProvider;

    private Provider<AdapterDelegate<ChatEntry>> provideClientFileItemDelegateProvider;

    private Provider<ClientImageItemViewModel> clientImageItemViewModelProvider;

    private Provider<AdapterDelegate<ChatEntry>> provideClientImageItemDelegateProvider;

    private Provider<AgentTextItemViewModel> agentTextItemViewModelProvider;

    private Provider<AdapterDelegate<ChatEntry>> provideAgentTextItemDelegateProvider;

    private Provider<AgentImageItemViewModel> agentImageItemViewModelProvider;

    private Provider<AdapterDelegate<ChatEntry>> provideAgentImageItemDelegateProvider;

    private Provider<AgentFileItemViewModel> agentFileItemViewModelProvider;

    private Provider<AdapterDelegate<ChatEntry>> provideAgentFileItemDelegateProvider;

    private Provider<AdapterDelegate<ChatEntry>> provideEventItemDelegateProvider;

    private Provider<AdapterDelegate<ChatEntry>> provideOfflineMessageItemDelegateProvider;

    private Provider<ContactFormItemViewModel> contactFormItemViewModelProvider;

    private Provider<AdapterDelegate<ChatEntry>> provideContactFormItemDelegateProvider;

    private Provider<AdapterDelegate<ChatEntry>> provideUnsupportedItemDelegateProvider;

    private Provider<RateItemViewModel> rateItemViewModelProvider;

    private Provider<AdapterDelegate<ChatEntry>> provideRatingItemDelegateProvider;

    /**
     * Set provider over all fourteen delegate providers; each get() builds a new set by asking
     * every delegate provider.
     */
    private Provider<Set<AdapterDelegate<ChatEntry>>> setOfAdapterDelegateOfChatEntryProvider;

    /**
     * Memoized per chat child, so all requests for the adapter within one child get the same
     * adapter.
     */
    private Provider<SimpleDiffAdapter<ChatEntry>> provideChatAdapterProvider;

    /**
     * Unscoped; each get() builds a new chat view model from seventeen root providers.
     */
    private Provider<JivoChatViewModel> jivoChatViewModelProvider;

    private JivoChatComponentImpl(DaggerJivoSdkComponent jivoSdkComponentParam,
        JivoChatFragmentModule jivoChatFragmentModuleParam) {
      this.jivoSdkComponent = jivoSdkComponentParam;
      initialize(jivoChatFragmentModuleParam);

    }

    /**
     * Each item view-model provider is assigned before the delegate provider that captures it, and
     * every delegate before the set and adapter.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final JivoChatFragmentModule jivoChatFragmentModuleParam) {
      // Welcome and offline-message delegates need only the fragment module.
      this.provideWelcomeMessageItemDelegateProvider = JivoChatFragmentModule_ProvideWelcomeMessageItemDelegateFactory.create(jivoChatFragmentModuleParam);
      this.uploadingFileItemViewModelProvider = UploadingFileItemViewModel_Factory.create(jivoSdkComponent.provideAgentRepositoryProvider);
      this.provideUploadingFileItemDelegateProvider = JivoChatFragmentModule_ProvideUploadingFileItemDelegateFactory.create(jivoChatFragmentModuleParam, uploadingFileItemViewModelProvider);
      this.uploadingImageItemViewModelProvider = UploadingImageItemViewModel_Factory.create(jivoSdkComponent.provideAgentRepositoryProvider);
      this.provideUploadingImageItemDelegateProvider = JivoChatFragmentModule_ProvideUploadingImageItemDelegateFactory.create(jivoChatFragmentModuleParam, uploadingImageItemViewModelProvider);
      this.clientTextItemViewModelProvider = ClientTextItemViewModel_Factory.create(jivoSdkComponent.provideAgentRepositoryProvider);
      this.provideClientTextItemDelegateProvider = JivoChatFragmentModule_ProvideClientTextItemDelegateFactory.create(jivoChatFragmentModuleParam, clientTextItemViewModelProvider);
      // Client and agent file and image item view models also capture the root's media repository.
      this.clientFileItemViewModelProvider = ClientFileItemViewModel_Factory.create(jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideMediaRepositoryProvider);
      this.provideClientFileItemDelegateProvider = JivoChatFragmentModule_ProvideClientFileItemDelegateFactory.create(jivoChatFragmentModuleParam, clientFileItemViewModelProvider);
      this.clientImageItemViewModelProvider = ClientImageItemViewModel_Factory.create(jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideMediaRepositoryProvider);
      this.provideClientImageItemDelegateProvider = JivoChatFragmentModule_ProvideClientImageItemDelegateFactory.create(jivoChatFragmentModuleParam, clientImageItemViewModelProvider);
      this.agentTextItemViewModelProvider = AgentTextItemViewModel_Factory.create(jivoSdkComponent.provideAgentRepositoryProvider);
      // Agent text delegate alone also captures the root's markdown renderer provider.
      this.provideAgentTextItemDelegateProvider = JivoChatFragmentModule_ProvideAgentTextItemDelegateFactory.create(jivoChatFragmentModuleParam, agentTextItemViewModelProvider, jivoSdkComponent.provideMarkwonProvider);
      this.agentImageItemViewModelProvider = AgentImageItemViewModel_Factory.create(jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideMediaRepositoryProvider);
      this.provideAgentImageItemDelegateProvider = JivoChatFragmentModule_ProvideAgentImageItemDelegateFactory.create(jivoChatFragmentModuleParam, agentImageItemViewModelProvider);
      this.agentFileItemViewModelProvider = AgentFileItemViewModel_Factory.create(jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideMediaRepositoryProvider);
      this.provideAgentFileItemDelegateProvider = JivoChatFragmentModule_ProvideAgentFileItemDelegateFactory.create(jivoChatFragmentModuleParam, agentFileItemViewModelProvider);
      // Event and unsupported item view models have factories without arguments, created inline.
      this.provideEventItemDelegateProvider = JivoChatFragmentModule_ProvideEventItemDelegateFactory.create(jivoChatFragmentModuleParam, EventItemViewModel_Factory.create());
      this.provideOfflineMessageItemDelegateProvider = JivoChatFragmentModule_ProvideOfflineMessageItemDelegateFactory.create(jivoChatFragmentModuleParam);
      // Contact-form item view model combines storage, contact-form and agent repositories.
      this.contactFormItemViewModelProvider = ContactFormItemViewModel_Factory.create(jivoSdkComponent.provideSharedStorageProvider, jivoSdkComponent.provideContactFormRepositoryProvider, jivoSdkComponent.provideAgentRepositoryProvider);
      this.provideContactFormItemDelegateProvider = JivoChatFragmentModule_ProvideContactFormItemDelegateFactory.create(jivoChatFragmentModuleParam, contactFormItemViewModelProvider);
      this.provideUnsupportedItemDelegateProvider = JivoChatFragmentModule_ProvideUnsupportedItemDelegateFactory.create(jivoChatFragmentModuleParam, UnsupportedItemViewModel_Factory.create());
      // Rating item view model combines storage and the shared rating repository.
      this.rateItemViewModelProvider = RateItemViewModel_Factory.create(jivoSdkComponent.provideSharedStorageProvider, jivoSdkComponent.provideRatingRepositoryProvider);
      this.provideRatingItemDelegateProvider = JivoChatFragmentModule_ProvideRatingItemDelegateFactory.create(jivoChatFragmentModuleParam, rateItemViewModelProvider);
      // Builder sized for fourteen single providers and no collection providers; the order of
      // addProvider calls is the order delegates are asked for values.
      this.setOfAdapterDelegateOfChatEntryProvider = SetFactory.<AdapterDelegate<ChatEntry>>builder(14, 0).addProvider(provideWelcomeMessageItemDelegateProvider).addProvider(provideUploadingFileItemDelegateProvider).addProvider(provideUploadingImageItemDelegateProvider).addProvider(provideClientTextItemDelegateProvider).addProvider(provideClientFileItemDelegateProvider).addProvider(provideClientImageItemDelegateProvider).addProvider(provideAgentTextItemDelegateProvider).addProvider(provideAgentImageItemDelegateProvider).addProvider(provideAgentFileItemDelegateProvider).addProvider(provideEventItemDelegateProvider).addProvider(provideOfflineMessageItemDelegateProvider).addProvider(provideContactFormItemDelegateProvider).addProvider(provideUnsupportedItemDelegateProvider).addProvider(provideRatingItemDelegateProvider).build();
      // Adapter built from the delegate set on first get() and reused afterwards within this
      // child.
      this.provideChatAdapterProvider = DoubleCheck.provider(JivoChatFragmentModule_ProvideChatAdapterFactory.create(jivoChatFragmentModuleParam, setOfAdapterDelegateOfChatEntryProvider));
      // Chat view model reads the same memoized repositories, transmitter, storage and context as
      // the service child, so UI and socket code see one shared state.
      this.jivoChatViewModelProvider = JivoChatViewModel_Factory.create(jivoSdkComponent.provideAgentRepositoryProvider, jivoSdkComponent.provideProfileRepositoryProvider, jivoSdkComponent.provideConnectionStateRepositoryProvider, jivoSdkComponent.provideChatStateRepositoryProvider, jivoSdkComponent.provideHistoryRepositoryProvider, jivoSdkComponent.providePaginationRepositoryProvider, jivoSdkComponent.provideSendMessageRepositoryProvider, jivoSdkComponent.provideTypingRepositoryProvider, jivoSdkComponent.provideTransmitterProvider, jivoSdkComponent.provideLogsRepositoryProvider, jivoSdkComponent.provideUploadRepositoryProvider, jivoSdkComponent.provideSharedStorageProvider, jivoSdkComponent.provideSdkContextProvider, jivoSdkComponent.providePendingRepositoryProvider, jivoSdkComponent.provideContactFormRepositoryProvider, jivoSdkComponent.provideUnsupportedRepositoryProvider, jivoSdkComponent.provideRatingRepositoryProvider);
    }

    @Override
    public void inject(JivoChatFragment fragment) {
      // Delegates to the private method that sets the fragment's two injected members.
      injectJivoChatFragment(fragment);
    }

    private JivoChatFragment injectJivoChatFragment(JivoChatFragment instance) {
      // Injects the memoized adapter provider itself, so the fragment gets the same adapter from
      // every get() within this child.
      JivoChatFragment_MembersInjector.injectChatAdapterProvider(instance, provideChatAdapterProvider);
      // A new ViewModelFactory is built on each injection from the unscoped view-model provider.
      JivoChatFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryOfJivoChatViewModel());
      return instance;
    }

    /**
     * Wraps the unscoped provider, which builds a new JivoChatViewModel with the root's shared
     * repositories on each get().
     */
    private ViewModelFactory<JivoChatViewModel> viewModelFactoryOfJivoChatViewModel() {
      return new ViewModelFactory<JivoChatViewModel>(jivoChatViewModelProvider);
    }
  }
}
