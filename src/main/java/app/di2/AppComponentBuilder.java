/*
 * Assembles the app's dependency graph and pushes dependencies into fragments, presenters and the
 * base activity. Builder collects the module objects, requiring an AppModule and defaulting the
 * rest, then hands all six to AppComponentImpl, whose constructor wires every provider field in
 * initialize before any inject call can run. Objects behind DoubleCheck.provider, such as the
 * OkHttp client, Retrofit, the image loader and the session store, are created at most once per
 * component. Repositories and models built with new in the private factory methods are constructed
 * again on each call. Each inject overload forwards to a populate method that writes fields
 * through static injector helpers, building any presenter, repository and API chain it needs on
 * the way.
 */
package app.di2;

import com.squareup.picasso.Picasso;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

import app.elrinor.data.ActsDatabaseHolder;
import app.elrinor.data.ElriNorRepository;

import actsdi.DataModule;
import actsdi.DataModule_ProvideActsDatabaseHolderFactory;
import actsdi.DataModule_ProvideActsDateSourceFactory;
import actsdi.DataModule_ProvideElriNorRepositoryFactory;

import actsremote.ActsApi;
import actsremote.ActsDateSource;
import actsremote.ElriNorRemoteSource;
import actsremote.ElriNorRemoteSourceFactory;

import actsui.ActsViewModelFactory;

import core.ActivityComponent;

import android.content.Context;

import app.auth.AuthInterceptor;
import app.auth.AuthenticationManager;

import app.bank.SbpBankListBottomSheetFragment;
import app.bank.SbpBankListBottomSheetFragmentInjector;

import app.ui.GroupFragment;
import app.ui.GroupFragmentInjector;
import app.ui.MemberFragment;
import app.ui.MemberFragmentInjector;
import app.ui.Presenter;
import app.ui.PresenterInjector;
import app.ui.PresenterProvider;

import com.google.errorprone.annotations.CanIgnoreReturnValue;

import app.common.ColorResolver;

import contact.MailApi;
import contacts.ContactUsPresenter;
import contacts.ContactUsPresenterFactory;
import contacts.ContactUsPresenterInjector;
import contact.MailRepository;

import ui.dashboard.DashboardViewModelFactory;

import app.gradebook.GradeBookApi;
import app.gradebook.GradeCache;
import app.gradebook.RetakePresenter;
import app.gradebook.RetakePresenterInjector;
import app.gradebook.RetakePresenterProvider;

import groups.GroupApi;
import groups.SchedulingGroupApi;

import journalapi.MessageApi;
import journalapi.MessageRepository;

import app.mail.MailPresenter;
import app.mail.MailPresenterFactory;

import messages.MessagesApi;
import messages.MessagesPresenter;
import messages.MessagesPresenterFactory;
import messages.MessagesPresenterInjector;
import messages.MessagesRepository;

import payment.PaymentDetailsPresenter;
import payment.PaymentDetailsPresenterInjector;
import payment.PaymentDetailsPresenterProvider;
import payment.PaymentModel;
import payment.PaymentPresenter;
import payment.PaymentPresenterInjector;
import payment.PaymentPresenterProvider;
import payment.PaymentRemoteSource;
import payment.UserPreferences;

import paymentdi.PaymentModule;
import paymentdi.PaymentModule_ProvidePaymentRepositoryFactory;
import paymentdi.PaymentModule_ProvidePaymentStatusApiFactory;
import paymentdi.PaymentModule_ProvidePaymentStatusPresenterFactory;

import paymentstatus.PaymentStatusApi;
import app.bankdata.BankUseCase;
import paymentstatus.PaymentStatusRepository;
import paymentstatus.PaymentStatusRepositoryFactory;

import payment.store.PaymentDataStore;

import app.profile.photo.PhotoPresenter;
import app.profile.photo.PhotoPresenterBinder;
import app.profile.photo.PhotoPresenterFactory;

import inject.ProvideRepositoryFactory;
import inject.ProvideServiceFactory;
import inject.ProvideStorageFactory;

import app.profile.ProfileApi;
import app.profile.ProfileModel;
import app.profile.ProfilePresenter;
import app.profile.PresenterBinder;
import app.profile.PresenterFactory;

import app.timetable.SchedulingTimetableService;
import app.timetable.TimetablePresenter;
import app.timetable.TimetablePresenterFactory;
import app.timetable.TimetableService;
import app.timetable.TimetableServiceInjector;

import ui.retake.RetakeApi;
import ui.retake.SchedulingRetakeApi;

import ru.zalrenix.mobileportal.ActivityInjector;
import ru.zalrenix.mobileportal.BaseActivity;
import ru.zalrenix.mobileportal.MyApplication;
import ru.zalrenix.mobileportal.application.ApplicationFragment;
import ru.zalrenix.mobileportal.application.employee.ApplicationEmployeeFragment;
import ru.zalrenix.mobileportal.application.teacher.ApplicationTeacherFragment;
import ru.zalrenix.mobileportal.brs.student.BrsStudentGroupDetailFragmentPage;
import ru.zalrenix.mobileportal.gradebook.GradeBookFragment;
import ru.zalrenix.mobileportal.intraservice.IntraserviceFragment;
import ru.zalrenix.mobileportal.intraservice.IntraserviceTaskFragment;
import ru.zalrenix.mobileportal.journal.student.StudentJournalFragment;
import ru.zalrenix.mobileportal.journal.teacher.BottomSheetDialogFragmentJournalStudentDetail;
import ru.zalrenix.mobileportal.journal.teacher.TeacherJournalFragment;
import ru.zalrenix.mobileportal.message.MessagesFragment;
import ru.zalrenix.mobileportal.payment.FinanceListFragment;
import ru.zalrenix.mobileportal.payment.PaymentFragment;
import ru.zalrenix.mobileportal.paymentProcess.PaymentProcessFragment;
import ru.zalrenix.mobileportal.paymentProcess.PaymentProcessStatusFragment;
import ru.zalrenix.mobileportal.profile.PersonalDataFragment;
import ru.zalrenix.mobileportal.profile.ProfileFragment;
import ru.zalrenix.mobileportal.profile.elriNor.ElriNorFragment;
import ru.zalrenix.mobileportal.profile.contactus.ContactUsFragment;
import ru.zalrenix.mobileportal.profile.outlook.MyMailFragment;
import ru.zalrenix.mobileportal.profile.outlook.MyOutookFragment;
import ru.zalrenix.mobileportal.profile.task.profilePhoto.TaskChangePhotoProfileFragment;
import ru.zalrenix.mobileportal.timetable.employee.TimeTableEmployeeFragment;
import ru.zalrenix.mobileportal.timetable.student.TimeTableFragment;
import ru.zalrenix.mobileportal.timetable.teacher.TimeTableTeacherFragment;

import schedule.ScheduleApi;
import schedule.ScheduleRepository;

import app.di.ApiFactory;
import app.di.RepositoryFactory;
import app.di.StorageFactory;

import sbp.PaymentRepository;

import app.storage.AppPreferences;
import app.storage.DataStore;
import app.storage.TokenAuthenticator;

import journal.view.JournalPresenter;
import journal.view.JournalPresenterAccessor;
import journal.view.JournalPresenterFactory;

import app.styles.BaseFragment;

import tasks.TaskApi;
import tasks.TaskPresenter;
import tasks.TaskPresenterFactory;
import tasks.TaskPresenterInjector;
import tasks.TaskRemoteSource;

import app.search.FragmentFieldSetter;
import app.search.ItemPresenter;
import app.search.ItemPresenterFactory;
import app.search.ItemPresenterInjector;
import app.search.JournalFragment;
import app.search.ListPresenter;
import app.search.ListPresenterFactory;
import app.search.ListPresenterInjector;

import timetable.LessonUiMapper;
import timetable.TimetableApi;
import timetable.TimetableRepository;
import timetable.TimetableRepositoryFactory;

import timetableui.TimeTablePresenter;
import timetableui.TimeTablePresenterFactory;
import timetableui.TimeTablePresenterInjector;

import widgets.ListFragment;

/**
 * Entry point that holds both the builder and the component implementation; callers reach an
 * AppComponent only through builder() followed by build().
 */
public final class AppComponentBuilder {
  /**
   * Returns a new Builder on each call, so modules set on one builder never carry over to another.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects module instances until build(). Only appModule and networkModule have setters, so the
   * other four modules always come from their no-argument constructors inside build().
   */
  public static final class Builder {
    /**
     * Stays null until appModule(...) is called; build() refuses to continue while it is null.
     */
    private AppModule appModule;

    /**
     * Optional; when left null, build() substitutes a new NetworkModule.
     */
    private NetworkModule networkModule;

    /**
     * Written with its full package name because two other classes named AppModule are also in use
     * here, the component's own and inject.AppModule.
     */
    private app.di.AppModule diModule;

    /**
     * Passed to ProvideStorageFactory, ProvideServiceFactory and ProvideRepositoryFactory in
     * initialize.
     */
    private inject.AppModule injectModule;

    /**
     * Feeds the payment repository, payment status API and BankUseCase providers.
     */
    private PaymentModule paymentModule;

    /**
     * Feeds the acts database holder, ElriNor repository and acts date source providers.
     */
    private DataModule dataModule;

    /**
     * Stores the module after passing it through Preconditions.checkNotNull and returns this builder for chaining.
     * Calling it again replaces the earlier module.
     */
    public Builder appModule(AppModule appModule) {
      // A null argument fails here with a NullPointerException at the caller, not later inside
      // build().
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * build() creates every missing module except appModule. appModule is passed to Preconditions.checkBuilderRequirement with
     * AppModule.class before any defaults are filled in.
     */
    public AppComponent build() {
      // Throws IllegalStateException when appModule was never supplied; it is checked first
      // because it is the only module without a default.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Defaults are created only for fields still null, so a NetworkModule supplied through
      // networkModule(...) is kept.
      if (networkModule == null) {
        this.networkModule = new NetworkModule();
      }
      if (diModule == null) {
        this.diModule = new app.di.AppModule();
      }
      if (injectModule == null) {
        this.injectModule = new inject.AppModule();
      }
      if (paymentModule == null) {
        this.paymentModule = new PaymentModule();
      }
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      // The argument order must match the AppComponentImpl constructor. diModule is the
      // schedule module app.di.AppModule and injectModule the preferences module inject.AppModule.
      return new AppComponentImpl(
          appModule, networkModule, diModule, injectModule, paymentModule, dataModule);
    }

    /**
     * Optional override for the network module; a null argument throws NullPointerException, and
     * skipping the call leaves build() to create a default.
     */
    public Builder networkModule(NetworkModule networkModule) {
      this.networkModule = Preconditions.checkNotNull(networkModule);
      return this;
    }

    /**
     * Private, so a Builder can only be obtained through AppComponentBuilder.builder().
     */
    private Builder() {}
  }

  /**
   * Holds one Provider field per shared dependency. The fields are filled once in initialize and
   * then only read by the populate and factory methods below.
   */
  private static final class AppComponentImpl implements AppComponent {
    private Provider<AppPreferences> appPreferences;

    private Provider<DataStore> dataStore;

    /**
     * Read by tokenAuthenticator, authInterceptor, ProfileFragment and BaseActivity; memoized, so
     * all of them see the same manager.
     */
    private Provider<AuthenticationManager> authenticationManager;

    private Provider<TokenAuthenticator> tokenAuthenticator;

    private Provider<AuthInterceptor> authInterceptor;

    /**
     * Shared by retrofit and imageLoader and also handed directly to ProfileFragment.
     */
    private Provider<OkHttpClient> okHttpClient;

    /**
     * Base for activityComponent, the network-module API providers and paymentStatusApi;
     * scheduleApi is the one API provider here not built from it.
     */
    private Provider<Retrofit> retrofit;

    private Provider<ActivityComponent> activityComponent;

    private Provider<GradeBookApi> gradeBookApi;

    private Provider<RetakeApi> retakeApi;

    private Provider<Context> context;

    /**
     * Picasso instance built from context and okHttpClient, injected into many of the fragments
     * below.
     */
    private Provider<Picasso> imageLoader;

    private Provider<TimetableApi> timetableApi;

    /**
     * Supplies the application object to the schedule API, storage, preferences, payment and acts
     * providers.
     */
    private Provider<MyApplication> application;

    private Provider<ScheduleApi> scheduleApi;

    private Provider<TimetableRepository> timetableRepository;

    private Provider<ScheduleRepository> scheduleRepository;

    private Provider<LessonUiMapper> lessonUiMapper;

    private Provider<ProfileApi> profileApi;

    private Provider<ColorResolver> colorResolver;

    /**
     * Built from application and colorResolver; read by the payment fragments and presenters and
     * by ProfileFragment.
     */
    private Provider<UserPreferences> userPreferences;

    private Provider<MessagesApi> messagesApi;

    private Provider<TaskApi> taskApi;

    private Provider<PaymentRemoteSource> paymentRemoteSource;

    private Provider<PaymentDataStore> paymentDataStore;

    private Provider<MessageApi> messageApi;

    private Provider<TimetableService> timetableService;

    private Provider<MailApi> mailApi;

    private Provider<GroupApi> groupApi;

    private Provider<PaymentRepository> paymentRepository;

    private Provider<PaymentStatusApi> paymentStatusApi;

    private Provider<PaymentStatusRepository> paymentStatusRepository;

    /**
     * Provides the BankUseCase that populateSbpBankListBottomSheetFragment injects; no other
     * method reads it.
     */
    private Provider<BankUseCase> paymentStatusPresenter;

    private Provider<ActsDatabaseHolder> actsDatabaseHolder;

    private Provider<ActsApi> actsApi;

    private Provider<ElriNorRemoteSource> actsRemoteSource;

    private Provider<ElriNorRepository> elriNorRepository;

    private Provider<ActsDateSource> actsDateSource;

    private final AppComponentImpl appComponentImpl = this;

    /**
     * Private and reached only from Builder.build(), which has by then made sure all six modules
     * are non-null.
     */
    private AppComponentImpl(
        AppModule appModuleParam,
        NetworkModule networkModuleParam,
        app.di.AppModule diModuleParam,
        inject.AppModule injectModuleParam,
        PaymentModule paymentModuleParam,
        DataModule dataModuleParam) {

      // All wiring happens here, so every provider field is set before the constructor returns and
      // before any inject call can read one.
      initialize(
          appModuleParam,
          networkModuleParam,
          diModuleParam,
          injectModuleParam,
          paymentModuleParam,
          dataModuleParam);
    }

    // Builds the provider graph; most providers are wrapped so each instance is created once.
    private void initialize(
        AppModule appModuleParam,
        NetworkModule networkModuleParam,
        app.di.AppModule diModuleParam,
        inject.AppModule injectModuleParam,
        PaymentModule paymentModuleParam,
        DataModule dataModuleParam) {
      // appPreferences is assigned inside the argument list, so it exists before the session
      // factory receives it; Java evaluates the inner assignment before the outer create call. The
      // resulting dataStore is read by many populate methods and repository factories below.
      dataStore = DoubleCheck.provider(AppModule_ProvideUserSessionFactory.create(appModuleParam,
          appPreferences = DoubleCheck.provider(AppModule_ProvideAppPreferencesFactory.create(appModuleParam))));
      // Same inline pattern: authenticationManager is created and stored while being passed to the
      // token authenticator factory, and the interceptor below reads the stored field, so both
      // share one manager.
      tokenAuthenticator = DoubleCheck.provider(AppModule_ProvideTokenAuthenticatorFactory.create(appModuleParam,
          authenticationManager = DoubleCheck.provider(AppModule_ProvideSessionFactory.create(appModuleParam))));
      // The interceptor provider is kept in a raw local as well as the field; the local is what
      // the OkHttp client factory receives.
      Provider authInterceptorProvider = authInterceptor = DoubleCheck.provider(
          AppModule_ProvideAuthInterceptorFactory.create(appModuleParam, authenticationManager));
      // Three nested assignments build the network chain from the inside out: okHttpClient from
      // the authenticator and interceptor, then retrofit over that client, then activityComponent
      // over retrofit.
      activityComponent = DoubleCheck.provider(ApiServiceFactory.create(networkModuleParam,
          retrofit = DoubleCheck.provider(NetworkModule_ProvideRetrofitFactory.create(networkModuleParam,
              okHttpClient = DoubleCheck.provider(NetworkModule_ProvideOkHttpClientFactory.create(
                  networkModuleParam, tokenAuthenticator, authInterceptorProvider))))));
      // This and the following API providers all take the single memoized retrofit; moving any of
      // them above its assignment would pass a null provider.
      gradeBookApi = DoubleCheck.provider(ScheduleServiceFactory.create(networkModuleParam, retrofit));
      retakeApi = DoubleCheck.provider(NetworkModule_ProvideRetakeApiFactory.create(networkModuleParam, retrofit));
      // context is created inline here and is read by no other provider in this class; the image
      // loader also reuses the okHttpClient built for retrofit.
      imageLoader = DoubleCheck.provider(DatabaseFactory.create(networkModuleParam,
          context = DoubleCheck.provider(AppModule_ProvideContextFactory.create(appModuleParam)), okHttpClient));
      timetableApi = DoubleCheck.provider(NetworkModule_ProvideTimetableApiFactory.create(networkModuleParam, retrofit));
      // application is first assigned here and later reused by lessonUiMapper, colorResolver,
      // userPreferences, paymentDataStore, paymentRepository and both acts data providers, so
      // those assignments must stay below this one.
      scheduleApi = DoubleCheck.provider(ApiFactory.create(diModuleParam,
          application = DoubleCheck.provider(AppModule_ProvideApplicationFactory.create(appModuleParam))));
      // Unlike its neighbours, this provider is not passed through DoubleCheck.provider. The cast relies on
      // TimetableRepositoryFactory.create returning a TimetableRepositoryFactory. The same object
      // is both stored in timetableRepository and handed to the schedule repository factory.
      TimetableRepositoryFactory timetableRepositoryFactory =
          (TimetableRepositoryFactory) (timetableRepository = TimetableRepositoryFactory.create(timetableApi));
      // Memoized, so TimeTablePresenter and DashboardViewModelFactory both receive the same
      // ScheduleRepository.
      scheduleRepository = DoubleCheck.provider(RepositoryFactory.create(
          diModuleParam, scheduleApi, timetableRepositoryFactory));
      // Built from the application only; the same mapper reaches both the timetable presenter and
      // the dashboard view-model factory.
      lessonUiMapper = DoubleCheck.provider(StorageFactory.create(diModuleParam, application));
      profileApi = DoubleCheck.provider(ProfileServiceFactory.create(networkModuleParam, retrofit));
      // colorResolver must be set before userPreferences, which receives it through the raw local.
      Provider colorResolverProvider = colorResolver = DoubleCheck.provider(
          ProvideStorageFactory.create(injectModuleParam, application));
      userPreferences = DoubleCheck.provider(ProvideServiceFactory.create(
          injectModuleParam, application, colorResolverProvider));
      messagesApi = DoubleCheck.provider(NetworkModule_ProvideMessagesApiFactory.create(networkModuleParam, retrofit));
      taskApi = DoubleCheck.provider(ExamServiceFactory.create(networkModuleParam, retrofit));
      paymentRemoteSource = DoubleCheck.provider(
          NetworkModule_ProvidePaymentRemoteSourceFactory.create(networkModuleParam, retrofit));
      // Depends on userPreferences, so it has to follow that assignment.
      paymentDataStore = DoubleCheck.provider(ProvideRepositoryFactory.create(
          injectModuleParam, application, userPreferences));
      messageApi = DoubleCheck.provider(NetworkModule_ProvideMessageApiFactory.create(networkModuleParam, retrofit));
      timetableService = DoubleCheck.provider(
          NetworkModule_ProvideTimetableServiceFactory.create(networkModuleParam, retrofit));
      mailApi = DoubleCheck.provider(NetworkModule_ProvideMailApiFactory.create(networkModuleParam, retrofit));
      groupApi = DoubleCheck.provider(NetworkModule_ProvideGroupApiFactory.create(networkModuleParam, retrofit));
      // Built from the payment module and the application only, with no network dependency.
      paymentRepository = DoubleCheck.provider(
          PaymentModule_ProvidePaymentRepositoryFactory.create(paymentModuleParam, application));
      // Same pattern as the timetable repository. paymentStatusApi is assigned inside the call.
      // The repository factory is stored without DoubleCheck.provider, and the cast relies on create returning
      // a PaymentStatusRepositoryFactory.
      PaymentStatusRepositoryFactory paymentStatusRepositoryFactory =
          (PaymentStatusRepositoryFactory) (paymentStatusRepository = PaymentStatusRepositoryFactory.create(
              paymentStatusApi = DoubleCheck.provider(
                  PaymentModule_ProvidePaymentStatusApiFactory.create(paymentModuleParam, retrofit))));
      // Receives the concrete status repository factory rather than a memoized provider, together
      // with the payment repository.
      paymentStatusPresenter = DoubleCheck.provider(PaymentModule_ProvidePaymentStatusPresenterFactory.create(
          paymentModuleParam, paymentRepository, paymentStatusRepositoryFactory));
      // Memoized, so one database holder backs the ElriNor repository for the life of the
      // component.
      actsDatabaseHolder = DoubleCheck.provider(
          DataModule_ProvideActsDatabaseHolderFactory.create(dataModuleParam, application));
      // Same shape again. actsApi is assigned inside the call, and the remote source factory is
      // stored without DoubleCheck.provider and passed on as its concrete type.
      ElriNorRemoteSourceFactory actsRemoteSourceFactory =
          (ElriNorRemoteSourceFactory) (actsRemoteSource = ElriNorRemoteSourceFactory.create(
              actsApi = DoubleCheck.provider(NetworkModule_ProvideActsApiFactory.create(networkModuleParam, retrofit))));
      // Combines the database holder with the unmemoized remote source factory; the repository
      // itself is memoized and built at most once.
      elriNorRepository = DoubleCheck.provider(DataModule_ProvideElriNorRepositoryFactory.create(
          dataModuleParam, actsDatabaseHolder, actsRemoteSourceFactory));
      // Last assignment; depends only on the data module and application, so its position among
      // the others is free.
      actsDateSource = DoubleCheck.provider(DataModule_ProvideActsDateSourceFactory.create(dataModuleParam, application));
    }

    /**
     * Sets the shared image loader and a presenter from presenter(). Every populate method returns
     * its argument so calls can chain, though the inject overloads drop the result.
     */
    @CanIgnoreReturnValue
    private MemberFragment populateMemberFragment(MemberFragment instance) {
      MemberFragmentInjector.setImageManager(instance, imageLoader.get());
      // presenter() runs populatePresenter, which wires a newly constructed SchedulingGroupApi
      // over the cached groupApi into the presenter.
      MemberFragmentInjector.setPresenter(instance, presenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private GroupFragment populateGroupFragment(GroupFragment instance) {
      GroupFragmentInjector.setImageManager(instance, imageLoader.get());
      // Same presenter chain as the member fragment; each call builds its own SchedulingGroupApi,
      // so the two fragments never share one.
      GroupFragmentInjector.setPresenter(instance, presenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private Presenter populatePresenter(Presenter instance) {
      // The injector's repository slot takes the SchedulingGroupApi wrapper, not the raw GroupApi.
      PresenterInjector.injectRepository(instance, schedulingGroupApi());
      return instance;
    }

    /**
     * Injects the image loader, the session store and a photo presenter whose chain ends in a new
     * ProfileModel over the cached profileApi.
     */
    @CanIgnoreReturnValue
    private TaskChangePhotoProfileFragment populateTaskChangePhotoProfileFragment(
        TaskChangePhotoProfileFragment instance) {
      ru.zalrenix.mobileportal.profile.task.profilePhoto.TaskChangePhotoProfileFragmentInjector
          .injectImageLoader(instance, imageLoader.get());
      ru.zalrenix.mobileportal.profile.task.profilePhoto.TaskChangePhotoProfileFragmentInjector
          .injectDataStore(instance, dataStore.get());
      ru.zalrenix.mobileportal.profile.task.profilePhoto.TaskChangePhotoProfileFragmentInjector
          .injectPresenter(instance, photoPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private PhotoPresenter populatePhotoPresenter(PhotoPresenter instance) {
      // profileModel() constructs a new ProfileModel on every call, so this presenter holds its
      // own.
      PhotoPresenterBinder.injectProfileModel(instance, profileModel());
      return instance;
    }

    /**
     * The ListPresenter and ItemPresenter each get their own MessageRepository, because
     * messageRepository() constructs a new one per call.
     */
    @CanIgnoreReturnValue
    private TeacherJournalFragment populateTeacherJournalFragment(TeacherJournalFragment instance) {
      ru.zalrenix.mobileportal.journal.teacher.TeacherJournalInjector.injectPresenter(
          instance, listPresenter());
      ru.zalrenix.mobileportal.journal.teacher.TeacherJournalInjector.injectJournalRepository(
          instance, itemPresenter());
      ru.zalrenix.mobileportal.journal.teacher.TeacherJournalInjector.injectSettingsStore(
          instance, dataStore.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private GradeBookFragment populateGradeBookFragment(GradeBookFragment instance) {
      // retakePresenter() returns a RetakePresenter filled with a new GradeCache and a new
      // SchedulingRetakeApi.
      ru.zalrenix.mobileportal.gradebook.GradeBookFragmentAccessor.setPresenter(
          instance, retakePresenter());
      ru.zalrenix.mobileportal.gradebook.GradeBookFragmentAccessor.setImageLoader(
          instance, imageLoader.get());
      return instance;
    }

    /**
     * Uses the same presenter() chain as the member and group fragments, plus the image loader and
     * session store.
     */
    @CanIgnoreReturnValue
    private BrsStudentGroupDetailFragmentPage populateBrsStudentGroupDetailFragmentPage(
        BrsStudentGroupDetailFragmentPage instance) {
      ru.zalrenix.mobileportal.brs.student.BrsStudentGroupDetailFragmentPageInjector
          .injectHeader(instance, imageLoader.get());
      ru.zalrenix.mobileportal.brs.student.BrsStudentGroupDetailFragmentPageInjector
          .injectStudentList(instance, dataStore.get());
      ru.zalrenix.mobileportal.brs.student.BrsStudentGroupDetailFragmentPageInjector
          .injectPresenter(instance, presenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ListPresenter populateListPresenter(ListPresenter instance) {
      // Journal list presenter backed by MessageRepository over messageApi.
      ListPresenterInjector.injectRepository(instance, messageRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private ContactUsFragment populateContactUsFragment(ContactUsFragment instance) {
      // mailListPresenter() yields a ContactUsPresenter backed by a new MailRepository over the
      // cached mailApi.
      ru.zalrenix.mobileportal.profile.contactus.ContactUsFragmentFields.setPresenter(
          instance, mailListPresenter());
      ru.zalrenix.mobileportal.profile.contactus.ContactUsFragmentFields.setUserSession(
          instance, dataStore.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TimetablePresenter populateTimetablePresenter(TimetablePresenter instance) {
      // Wraps the cached timetableService in a new SchedulingTimetableService for each presenter.
      TimetableServiceInjector.injectService(instance, schedulingTimetableService());
      return instance;
    }

    @CanIgnoreReturnValue
    private MessagesPresenter populateMessagesPresenter(MessagesPresenter instance) {
      // Uses MessagesRepository over messagesApi, which is separate from the MessageRepository the
      // journal presenters use.
      MessagesPresenterInjector.injectRepository(instance, messagesRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private MessagesFragment populateMessagesFragment(MessagesFragment instance) {
      ru.zalrenix.mobileportal.message.MessagesFragmentInjector.injectPresenter(
          instance, messagesPresenter());
      // injectDataSource receives the Picasso image loader.
      ru.zalrenix.mobileportal.message.MessagesFragmentInjector.injectDataSource(
          instance, imageLoader.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private FinanceListFragment populateFinanceListFragment(FinanceListFragment instance) {
      // paymentGateway() supplies a PaymentPresenter, which is not the PaymentDetailsPresenter
      // that PaymentFragment receives.
      ru.zalrenix.mobileportal.payment.FinanceListInjector.injectPresenter(instance, paymentGateway());
      return instance;
    }

    @CanIgnoreReturnValue
    private JournalPresenter populateJournalPresenter(JournalPresenter instance) {
      // Same repository type as the list and item presenters, but a separate instance per call.
      JournalPresenterAccessor.setSource(instance, messageRepository());
      return instance;
    }

    /**
     * Both mail fragments get separate MailPresenter objects, each wired to its own ProfileModel.
     */
    @CanIgnoreReturnValue
    private MyMailFragment populateMyMailFragment(MyMailFragment instance) {
      ru.zalrenix.mobileportal.profile.outlook.MyMailFragmentInjector.injectPresenter(
          instance, mailPresenter());
      ru.zalrenix.mobileportal.profile.outlook.MyMailFragmentInjector.injectImageLoader(
          instance, imageLoader.get());
      ru.zalrenix.mobileportal.profile.outlook.MyMailFragmentInjector.injectDataStore(
          instance, dataStore.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MyOutookFragment populateMyOutookFragment(MyOutookFragment instance) {
      // Unlike MyMailFragment, this fragment receives no session store.
      ru.zalrenix.mobileportal.profile.outlook.MyOutookFragmentInjector.injectPresenter(
          instance, mailPresenter());
      ru.zalrenix.mobileportal.profile.outlook.MyOutookFragmentInjector.injectImageLoader(
          instance, imageLoader.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private MailPresenter populateMailPresenter(MailPresenter instance) {
      app.mail.PresenterBinder.injectProfileModel(instance, profileModel());
      return instance;
    }

    /**
     * Receives the session store, a PaymentDetailsPresenter, and userPreferences through
     * injectRouter.
     */
    @CanIgnoreReturnValue
    private PaymentFragment populatePaymentFragment(PaymentFragment instance) {
      ru.zalrenix.mobileportal.payment.PaymentFragmentInjector.injectUserSession(
          instance, dataStore.get());
      ru.zalrenix.mobileportal.payment.PaymentFragmentInjector.injectPresenter(
          instance, paymentPresenter());
      ru.zalrenix.mobileportal.payment.PaymentFragmentInjector.injectRouter(
          instance, userPreferences.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private PaymentProcessStatusFragment populatePaymentProcessStatusFragment(
        PaymentProcessStatusFragment instance) {
      // Only the session store is injected here; the process fragment below gets the payment model
      // instead.
      ru.zalrenix.mobileportal.paymentProcess.PaymentProcessStatusFragmentInjector.injectDependency(
          instance, dataStore.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private RetakePresenter populateRetakePresenter(RetakePresenter instance) {
      // GradeCache pairs the session store with gradeBookApi; both come from memoized providers,
      // while the cache itself is new.
      RetakePresenterInjector.setGradeCache(instance, gradeCache());
      RetakePresenterInjector.setRetakeService(instance, schedulingRetakeApi());
      return instance;
    }

    @CanIgnoreReturnValue
    private PaymentProcessFragment populatePaymentProcessFragment(PaymentProcessFragment instance) {
      // Gets a new PaymentModel built over the cached paymentRemoteSource and session store.
      ru.zalrenix.mobileportal.paymentProcess.PaymentProcessInjector.setService(
          instance, paymentModel());
      return instance;
    }

    @CanIgnoreReturnValue
    private SbpBankListBottomSheetFragment populateSbpBankListBottomSheetFragment(
        SbpBankListBottomSheetFragment instance) {
      // get() returns the memoized BankUseCase, so repeated injections share one instance.
      SbpBankListBottomSheetFragmentInjector.injectBankUseCase(
          instance, paymentStatusPresenter.get());
      return instance;
    }

    /**
     * Gets a TimeTablePresenter and a DashboardViewModelFactory; both draw on the same memoized
     * scheduleRepository and lessonUiMapper.
     */
    @CanIgnoreReturnValue
    private TimeTableFragment populateTimeTableFragment(TimeTableFragment instance) {
      ru.zalrenix.mobileportal.timetable.student.TimeTableFragmentInjector.setPresenter(
          instance, timeTablePresenter());
      ru.zalrenix.mobileportal.timetable.student.TimeTableFragmentInjector.setSettings(
          instance, dataStore.get());
      ru.zalrenix.mobileportal.timetable.student.TimeTableFragmentInjector.setViewModelFactory(
          instance, dashboardViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private TimeTablePresenter populateTimeTablePresenter(TimeTablePresenter instance) {
      // Calls the timetableRepository() method, not the provider field of the same name, so each
      // presenter gets a newly constructed repository over the cached timetableApi.
      TimeTablePresenterInjector.injectTimetableRepository(instance, timetableRepository());
      TimeTablePresenterInjector.injectScheduleRepository(instance, scheduleRepository.get());
      TimeTablePresenterInjector.injectLessonUiMapper(instance, lessonUiMapper.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private JournalFragment populateJournalFragment(JournalFragment instance) {
      // setPreferences receives the Picasso image loader, and the presenter is a new
      // ItemPresenter.
      FragmentFieldSetter.setPreferences(instance, imageLoader.get());
      FragmentFieldSetter.setPresenter(instance, itemPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TimeTableEmployeeFragment populateTimeTableEmployeeFragment(
        TimeTableEmployeeFragment instance) {
      // Same presenter wiring as the student timetable fragment, without the dashboard view-model
      // factory.
      ru.zalrenix.mobileportal.timetable.employee.TimeTableEmployeeInjector.setPresenter(
          instance, timeTablePresenter());
      ru.zalrenix.mobileportal.timetable.employee.TimeTableEmployeeInjector.setSettings(
          instance, dataStore.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private TaskPresenter populateTaskPresenter(TaskPresenter instance) {
      // TaskRemoteSource pairs the session store with the cached taskApi.
      TaskPresenterInjector.injectRepository(instance, taskRemoteSource());
      return instance;
    }

    /**
     * Both Intraservice fragments use the same wiring, but each injection builds its own
     * TaskPresenter and TaskRemoteSource.
     */
    @CanIgnoreReturnValue
    private IntraserviceFragment populateIntraserviceFragment(IntraserviceFragment instance) {
      ru.zalrenix.mobileportal.intraservice.IntraserviceFragmentSetters.setPresenter(
          instance, taskPresenter());
      ru.zalrenix.mobileportal.intraservice.IntraserviceFragmentSetters.setImageLoader(
          instance, imageLoader.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private IntraserviceTaskFragment populateIntraserviceTaskFragment(
        IntraserviceTaskFragment instance) {
      ru.zalrenix.mobileportal.intraservice.IntraserviceTaskFragmentSetters.setPresenter(
          instance, taskPresenter());
      ru.zalrenix.mobileportal.intraservice.IntraserviceTaskFragmentSetters.setImageLoader(
          instance, imageLoader.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private BottomSheetDialogFragmentJournalStudentDetail
        populateBottomSheetDialogFragmentJournalStudentDetail(
            BottomSheetDialogFragmentJournalStudentDetail instance) {
      // Injects the image loader and a new ItemPresenter with its own MessageRepository.
      ru.zalrenix.mobileportal.journal.teacher.StudentDetailInjector.injectImageLoader(
          instance, imageLoader.get());
      ru.zalrenix.mobileportal.journal.teacher.StudentDetailInjector.injectPresenter(
          instance, itemPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private TimeTableTeacherFragment populateTimeTableTeacherFragment(
        TimeTableTeacherFragment instance) {
      // Presenter and session store only, through the teacher fragment's own injector.
      ru.zalrenix.mobileportal.timetable.teacher.TimeTableTeacherFragmentInjector.injectPresenter(
          instance, timeTablePresenter());
      ru.zalrenix.mobileportal.timetable.teacher.TimeTableTeacherFragmentInjector.injectSettings(
          instance, dataStore.get());
      return instance;
    }

    /**
     * Fills the PaymentPresenter used by FinanceListFragment with a new PaymentModel and the
     * shared userPreferences.
     */
    @CanIgnoreReturnValue
    private PaymentPresenter populatePaymentGateway(PaymentPresenter instance) {
      PaymentPresenterInjector.setModel(instance, paymentModel());
      PaymentPresenterInjector.setRouter(instance, userPreferences.get());
      return instance;
    }

    /**
     * Fills PaymentDetailsPresenter; paymentDataStore depends on userPreferences, so both reflect
     * the same preferences instance.
     */
    @CanIgnoreReturnValue
    private PaymentDetailsPresenter populatePaymentPresenter(PaymentDetailsPresenter instance) {
      PaymentDetailsPresenterInjector.injectModel(instance, paymentModel());
      PaymentDetailsPresenterInjector.injectPreferences(instance, userPreferences.get());
      PaymentDetailsPresenterInjector.injectDataStore(instance, paymentDataStore.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ItemPresenter populateItemPresenter(ItemPresenter instance) {
      ItemPresenterInjector.injectRepository(instance, messageRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private ElriNorFragment populateElriNorFragment(ElriNorFragment instance) {
      // ActsViewModelFactory bundles the memoized ElriNor repository and acts date source, so
      // every factory built here shares them.
      ru.zalrenix.mobileportal.profile.elriNor.ElriNorFragmentFields.setModel(instance,
          actsViewModelFactory());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfileFragment populateProfileFragment(ProfileFragment instance) {
      // Receives the shared OkHttp client directly, plus the session store, a profile presenter,
      // image loader, user preferences and authentication manager.
      ru.zalrenix.mobileportal.profile.ProfileFragmentFieldSetter.injectOkHttpClient(
          instance, okHttpClient.get());
      ru.zalrenix.mobileportal.profile.ProfileFragmentFieldSetter.injectDataStore(
          instance, dataStore.get());
      ru.zalrenix.mobileportal.profile.ProfileFragmentFieldSetter.injectPresenter(
          instance, profilePresenter());
      ru.zalrenix.mobileportal.profile.ProfileFragmentFieldSetter.injectImageLoader(
          instance, imageLoader.get());
      ru.zalrenix.mobileportal.profile.ProfileFragmentFieldSetter.injectUserPreferences(
          instance, userPreferences.get());
      ru.zalrenix.mobileportal.profile.ProfileFragmentFieldSetter.injectAuthenticationManager(
          instance, authenticationManager.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ProfilePresenter populateProfilePresenter(ProfilePresenter instance) {
      // Each profile presenter gets its own ProfileModel from profileModel().
      PresenterBinder.injectProfileModel(instance, profileModel());
      return instance;
    }

    private Presenter presenter() {
      // Result of PresenterProvider.create() after populatePresenter sets its repository.
      return populatePresenter(PresenterProvider.create());
    }

    /**
     * New wrapper on each call around the memoized groupApi.
     */
    private SchedulingGroupApi schedulingGroupApi() {
      return new SchedulingGroupApi(groupApi.get());
    }

    private JournalPresenter journalPresenter() {
      return populateJournalPresenter(JournalPresenterFactory.create());
    }

    private ProfilePresenter profilePresenter() {
      return populateProfilePresenter(PresenterFactory.create());
    }

    /**
     * Constructed on each call, so the photo, mail and profile presenters never share a
     * ProfileModel.
     */
    private ProfileModel profileModel() {
      return new ProfileModel(profileApi.get());
    }

    private TaskRemoteSource taskRemoteSource() {
      // Constructed on each call from the memoized session store and taskApi.
      return new TaskRemoteSource(dataStore.get(), taskApi.get());
    }

    private ListPresenter listPresenter() {
      return populateListPresenter(ListPresenterFactory.create());
    }

    private MessagesPresenter messagesPresenter() {
      return populateMessagesPresenter(MessagesPresenterFactory.create());
    }

    private GradeCache gradeCache() {
      // New cache per call; only retakePresenter() reaches it.
      return new GradeCache(dataStore.get(), gradeBookApi.get());
    }

    private SchedulingRetakeApi schedulingRetakeApi() {
      return new SchedulingRetakeApi(retakeApi.get());
    }

    private PhotoPresenter photoPresenter() {
      return populatePhotoPresenter(PhotoPresenterFactory.create());
    }

    /**
     * Built directly with new over timetableApi, bypassing the timetableRepository provider field.
     */
    private TimetableRepository timetableRepository() {
      return new TimetableRepository(timetableApi.get());
    }

    private TimeTablePresenter timeTablePresenter() {
      return populateTimeTablePresenter(TimeTablePresenterFactory.create());
    }

    private TimetablePresenter timetablePresenter() {
      return populateTimetablePresenter(TimetablePresenterFactory.create());
    }

    private DashboardViewModelFactory dashboardViewModelFactory() {
      // Both arguments come from memoized providers, so every factory sees the same schedule
      // repository and mapper.
      return new DashboardViewModelFactory(
          scheduleRepository.get(), lessonUiMapper.get());
    }

    private ContactUsPresenter mailListPresenter() {
      return populateMailListPresenter(ContactUsPresenterFactory.create());
    }

    private MessageRepository messageRepository() {
      // Constructed on each call; ListPresenter, ItemPresenter and JournalPresenter each get their
      // own instance.
      return new MessageRepository(dataStore.get(), messageApi.get());
    }

    private MailRepository mailRepository() {
      return new MailRepository(mailApi.get());
    }

    private ActsViewModelFactory actsViewModelFactory() {
      // New factory per call over two memoized dependencies.
      return new ActsViewModelFactory(elriNorRepository.get(), actsDateSource.get());
    }

    private RetakePresenter retakePresenter() {
      return populateRetakePresenter(RetakePresenterProvider.create());
    }

    private MailPresenter mailPresenter() {
      return populateMailPresenter(MailPresenterFactory.create());
    }

    private PaymentModel paymentModel() {
      // Constructed per call; PaymentPresenter, PaymentDetailsPresenter and PaymentProcessFragment
      // each get a separate model.
      return new PaymentModel(paymentRemoteSource.get(), dataStore.get());
    }

    private MessagesRepository messagesRepository() {
      // New per call, built from the session store and messagesApi.
      return new MessagesRepository(dataStore.get(), messagesApi.get());
    }

    private PaymentDetailsPresenter paymentPresenter() {
      return populatePaymentPresenter(PaymentDetailsPresenterProvider.create());
    }

    private ItemPresenter itemPresenter() {
      return populateItemPresenter(ItemPresenterFactory.create());
    }

    /**
     * Shares the profile presenter wiring with ProfileFragment but receives its own presenter and
     * ProfileModel.
     */
    @CanIgnoreReturnValue
    private PersonalDataFragment populatePersonalDataFragment(PersonalDataFragment instance) {
      ru.zalrenix.mobileportal.profile.PersonalDataFieldSetter.setModel(
          instance, dataStore.get());
      ru.zalrenix.mobileportal.profile.PersonalDataFieldSetter.setPresenter(
          instance, profilePresenter());
      return instance;
    }

    private TaskPresenter taskPresenter() {
      // Wraps a new TaskRemoteSource into the presenter on every call.
      return populateTaskPresenter(TaskPresenterFactory.create());
    }

    private PaymentPresenter paymentGateway() {
      return populatePaymentGateway(PaymentPresenterProvider.create());
    }

    private SchedulingTimetableService schedulingTimetableService() {
      // New wrapper per call around the memoized timetableService.
      return new SchedulingTimetableService(timetableService.get());
    }

    @CanIgnoreReturnValue
    private ContactUsPresenter populateMailListPresenter(
        ContactUsPresenter instance) {
      // mailRepository() supplies a new MailRepository for each ContactUsPresenter.
      ContactUsPresenterInjector.injectRepository(instance, mailRepository());
      return instance;
    }

    @CanIgnoreReturnValue
    private StudentJournalFragment populateStudentJournalFragment(StudentJournalFragment instance) {
      // The session store goes into setRepository, and a JournalPresenter with its own
      // MessageRepository goes into setPresenter.
      ru.zalrenix.mobileportal.journal.student.StudentJournalFragmentInjector.setRepository(
          instance, dataStore.get());
      ru.zalrenix.mobileportal.journal.student.StudentJournalFragmentInjector.setPresenter(
          instance, journalPresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private BaseActivity populateBaseActivity(BaseActivity instance) {
      // Injects the session store, the memoized ActivityComponent from the network chain, and the
      // authentication manager through setGateway.
      ActivityInjector.setSession(instance, dataStore.get());
      ActivityInjector.setComponent(instance, activityComponent.get());
      ActivityInjector.setGateway(instance, authenticationManager.get());
      return instance;
    }

    @CanIgnoreReturnValue
    private ApplicationTeacherFragment populateApplicationTeacherFragment(
        ApplicationTeacherFragment instance) {
      // The session store goes into injectLoader; the presenter is a TimetablePresenter with its
      // own SchedulingTimetableService.
      ru.zalrenix.mobileportal.application.teacher.ApplicationTeacherFragmentInjector.injectLoader(
          instance, dataStore.get());
      ru.zalrenix.mobileportal.application.teacher.ApplicationTeacherFragmentInjector.injectPresenter(
          instance, timetablePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ApplicationFragment populateApplicationFragment(ApplicationFragment instance) {
      // Same TimetablePresenter wiring as the teacher and employee application fragments, with no
      // session store.
      ru.zalrenix.mobileportal.application.ApplicationFragmentInjector.injectRepository(
          instance, timetablePresenter());
      return instance;
    }

    @CanIgnoreReturnValue
    private ApplicationEmployeeFragment populateApplicationEmployeeFragment(
        ApplicationEmployeeFragment instance) {
      // Session store plus a new TimetablePresenter, as for the teacher application fragment.
      ru.zalrenix.mobileportal.application.employee.ApplicationEmployeeFragmentInjector
          .injectDataStore(instance, dataStore.get());
      ru.zalrenix.mobileportal.application.employee.ApplicationEmployeeFragmentInjector
          .injectRepository(instance, timetablePresenter());
      return instance;
    }

    /**
     * Each inject overload only delegates to its populate method and discards the returned
     * instance.
     */
    @Override
    public void inject(SbpBankListBottomSheetFragment fragment) {
      populateSbpBankListBottomSheetFragment(fragment);
    }

    @Override
    public void inject(IntraserviceTaskFragment fragment) {
      populateIntraserviceTaskFragment(fragment);
    }

    @Override
    public void inject(ContactUsFragment fragment) {
      populateContactUsFragment(fragment);
    }

    @Override
    public void inject(ApplicationFragment fragment) {
      populateApplicationFragment(fragment);
    }

    @Override
    public void inject(BrsStudentGroupDetailFragmentPage page) {
      populateBrsStudentGroupDetailFragmentPage(page);
    }

    @Override
    public void inject(BottomSheetDialogFragmentJournalStudentDetail detail) {
      populateBottomSheetDialogFragmentJournalStudentDetail(detail);
    }

    @Override
    public void inject(StudentJournalFragment fragment) {
      populateStudentJournalFragment(fragment);
    }

    @Override
    public void inject(TeacherJournalFragment fragment) {
      populateTeacherJournalFragment(fragment);
    }

    @Override
    public void inject(PaymentFragment fragment) {
      populatePaymentFragment(fragment);
    }

    @Override
    public void inject(ProfileFragment fragment) {
      populateProfileFragment(fragment);
    }

    @Override
    public void inject(PersonalDataFragment fragment) {
      populatePersonalDataFragment(fragment);
    }

    @Override
    public void inject(ElriNorFragment fragment) {
      populateElriNorFragment(fragment);
    }

    @Override
    public void inject(MyMailFragment fragment) {
      populateMyMailFragment(fragment);
    }

    @Override
    public void inject(GroupFragment fragment) {
      populateGroupFragment(fragment);
    }

    @Override
    public void inject(JournalFragment fragment) {
      populateJournalFragment(fragment);
    }

    @Override
    public void inject(IntraserviceFragment fragment) {
      populateIntraserviceFragment(fragment);
    }

    @Override
    public void inject(PaymentProcessFragment fragment) {
      populatePaymentProcessFragment(fragment);
    }

    @Override
    public void inject(TimeTableFragment fragment) {
      populateTimeTableFragment(fragment);
    }

    /**
     * No fields are set on a ListFragment; the body is empty.
     */
    @Override
    public void inject(ListFragment fragment) {}

    /**
     * A BaseFragment also receives nothing here, while a BaseActivity is populated below.
     */
    @Override
    public void inject(BaseFragment fragment) {}

    /**
     * Fills session, ActivityComponent and authentication manager for any BaseActivity passed in.
     */
    @Override
    public void inject(BaseActivity activity) {
      populateBaseActivity(activity);
    }

    @Override
    public void inject(ApplicationEmployeeFragment fragment) {
      populateApplicationEmployeeFragment(fragment);
    }

    @Override
    public void inject(MyOutookFragment fragment) {
      populateMyOutookFragment(fragment);
    }

    @Override
    public void inject(GradeBookFragment fragment) {
      populateGradeBookFragment(fragment);
    }

    @Override
    public void inject(TaskChangePhotoProfileFragment fragment) {
      populateTaskChangePhotoProfileFragment(fragment);
    }

    @Override
    public void inject(FinanceListFragment fragment) {
      populateFinanceListFragment(fragment);
    }

    @Override
    public void inject(MemberFragment fragment) {
      populateMemberFragment(fragment);
    }

    @Override
    public void inject(MessagesFragment fragment) {
      populateMessagesFragment(fragment);
    }

    @Override
    public void inject(TimeTableTeacherFragment fragment) {
      populateTimeTableTeacherFragment(fragment);
    }

    @Override
    public void inject(ApplicationTeacherFragment fragment) {
      populateApplicationTeacherFragment(fragment);
    }

    @Override
    public void inject(TimeTableEmployeeFragment fragment) {
      // Employee timetable fragment: presenter and session store only.
      populateTimeTableEmployeeFragment(fragment);
    }

    @Override
    public void inject(PaymentProcessStatusFragment fragment) {
      // Payment status fragment: session store only.
      populatePaymentProcessStatusFragment(fragment);
    }
  }
}
