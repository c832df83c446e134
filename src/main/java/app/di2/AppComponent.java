/*
 * Declares one inject overload for each screen class that receives dependencies: the activity,
 * bottom sheets, and fragments for applications, journals, payments, profile, mail, timetables and
 * lists. The implementation fills the given object's fields and returns nothing, so a screen calls
 * inject before it reads those fields. Java fixes which overload runs at compile time from the
 * argument's declared type, so passing this from a class with its own entry selects that entry.
 */
package app.di2;

import app.bank.SbpBankListBottomSheetFragment;
import app.search.JournalFragment;
import app.styles.BaseFragment;
import app.ui.GroupFragment;
import app.ui.MemberFragment;

import ru.zalrenix.mobileportal.BaseActivity;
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
import ru.zalrenix.mobileportal.profile.contactus.ContactUsFragment;
import ru.zalrenix.mobileportal.profile.elriNor.ElriNorFragment;
import ru.zalrenix.mobileportal.profile.outlook.MyMailFragment;
import ru.zalrenix.mobileportal.profile.outlook.MyOutookFragment;
import ru.zalrenix.mobileportal.profile.task.profilePhoto.TaskChangePhotoProfileFragment;
import ru.zalrenix.mobileportal.timetable.employee.TimeTableEmployeeFragment;
import ru.zalrenix.mobileportal.timetable.student.TimeTableFragment;
import ru.zalrenix.mobileportal.timetable.teacher.TimeTableTeacherFragment;

import widgets.ListFragment;

/**
 * The application's component. Screens fill their fields with inject(this) from their onCreate
 * or onAttach; AppComponentBuilder implements it.
 */
public interface AppComponent {

    /**
     * The only activity entry; other activities have no overload here.
     */
    void inject(BaseActivity activity);

    void inject(SbpBankListBottomSheetFragment fragment);

    void inject(IntraserviceFragment fragment);

    void inject(IntraserviceTaskFragment fragment);

    void inject(ContactUsFragment fragment);

    void inject(ApplicationFragment fragment);

    void inject(ApplicationEmployeeFragment fragment);

    void inject(ApplicationTeacherFragment fragment);

    void inject(BrsStudentGroupDetailFragmentPage page);

    void inject(BottomSheetDialogFragmentJournalStudentDetail detail);

    void inject(StudentJournalFragment fragment);

    void inject(TeacherJournalFragment fragment);

    void inject(JournalFragment fragment);

    void inject(PaymentFragment fragment);

    void inject(FinanceListFragment fragment);

    void inject(PaymentProcessFragment fragment);

    void inject(PaymentProcessStatusFragment fragment);

    void inject(ProfileFragment fragment);

    void inject(PersonalDataFragment fragment);

    void inject(ElriNorFragment fragment);

    void inject(MyMailFragment fragment);

    void inject(MyOutookFragment fragment);

    void inject(TaskChangePhotoProfileFragment fragment);

    /**
     * Adding a screen means a new overload here and a matching method in the implementing class,
     * which otherwise no longer compiles.
     */
    void inject(GroupFragment fragment);

    void inject(MemberFragment fragment);

    void inject(MessagesFragment fragment);

    void inject(GradeBookFragment fragment);

    void inject(TimeTableFragment fragment);

    void inject(TimeTableTeacherFragment fragment);

    void inject(TimeTableEmployeeFragment fragment);

    /**
     * Classes derived from ListFragment that have no entry of their own also resolve here when
     * they pass this.
     */
    void inject(ListFragment fragment);

    /**
     * Java picks the most specific overload by declared type: a subclass of BaseFragment that has
     * no overload of its own resolves here and is handled as a BaseFragment.
     */
    void inject(BaseFragment fragment);
}
