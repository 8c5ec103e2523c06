/*
 * Runs a card order form with three required text fields, spinners for currency, city and pickup
 * or delivery location, a horizontal list of card colors, and a list of attached photos. A photo
 * comes from the gallery or the camera once the matching permission is granted; both paths store a
 * uri in photoURI, and performImage copies, compresses and appends the image to listOfFile before
 * refreshing the list and its hint. The fragment itself listens to every spinner, so a city choice
 * refills the location spinner, and a location choice then fixes or clears the address field. The
 * send button runs validation, which needs every text field filled and one to three photos.
 */
package tj.alif.mobi.card

import android.content.DialogInterface
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import id.zelory.compressor.Compressor
import id.zelory.compressor.constraint.format
import id.zelory.compressor.constraint.quality
import id.zelory.compressor.constraint.resolution
import id.zelory.compressor.constraint.size
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tj.alif.mobi.R
import tj.alif.mobi.adapters.AttachFileAdapters
import tj.alif.mobi.adapters.CardOrderColorAdapter
import tj.alif.mobi.core.model.card.OrderCard
import tj.alif.mobi.core.model.card.TypeModel
import tj.alif.mobi.core.ui.helpers.permission.Permission
import tj.alif.mobi.core.ui.helpers.permission.PermissionManager
import tj.alif.mobi.databinding.CardOrderBinding
import tj.alif.mobi.utils.ImageUtils
import tj.alif.mobi.utils.Utils

@AndroidEntryPoint(Fragment::class)
class CardOrderFragment : Hilt_CardOrderFragment(), AdapterView.OnItemSelectedListener {
    /**
     * Used by the gallery and camera paths, each of which chains request, rationale and
     * checkPermission.
     */
    private val permissionManager = PermissionManager.from(this)
    /**
     * Inflated once, on first access, and kept for the fragment's lifetime; onCreateView returns
     * this same root every time.
     */
    private val binding by lazy {
        CardOrderBinding.inflate(layoutInflater)
    }
    /**
     * Compressed images in the order they were attached; adapter positions match these indices
     * because the adapter always receives this whole list.
     */
    private var listOfFile = ArrayList<File>()
    /**
     * Assigned in initDataBinding, which onViewCreated runs before onStart can call
     * showItemsInRecyclerView.
     */
    private lateinit var fileAdapters: AttachFileAdapters
    /**
     * Keeps listeners() from running twice on the long-lived binding, which would stack a second
     * set of TextWatchers on each field.
     */
    private var listenersAdded = false
    /**
     * Of its eleven fields, only cardColor and townId are written here.
     */
    private var orderCard = OrderCard("", "", "", "", "", "", "", "", "","","")
    private var photoURI: Uri? = null
    /**
     * Option index 0 opens the gallery and index 1 the camera; if the fragment has no context,
     * builder stays null and no dialog appears.
     */
    private fun chooseFromGalleryOrCamera() {
        val options = arrayOf<CharSequence>(
            getString(R.string.take_photo),
            getString(R.string.make_photo)
        )
        val builder = context?.let { AlertDialog.Builder(it) }
        builder?.setTitle(getString(R.string.order_cour_choose_type))
        builder?.setItems(options) { dialog: DialogInterface?, item: Int ->
            when (item) {
                0 -> {
                    choosePhotoFromGallery()
                }
                1 -> {
                    openCamera()
                }
            }
        }
        builder?.show()
    }

    private fun choosePhotoFromGallery() {
        permissionManager.request(Permission.Storage)
            .rationale(getString(R.string.permission_camera), R.drawable.permission_gallery)
            .checkPermission { granted ->
                if (granted) {
                    pickImage.launch("image/*")
                } else {
                    Utils.setUpPermission(requireContext())
                }
            }

    }

    private fun initDataBinding() {
        if (!listenersAdded) {
            listeners()
            listenersAdded = true
        }
        // Starts empty each time; onStart then passes in any files already in listOfFile.
        fileAdapters = AttachFileAdapters(java.util.ArrayList(), onclick)
        binding.apply {
            recyclerviewOfDocuments.layoutManager = LinearLayoutManager(context)
            recyclerviewOfDocuments.adapter = fileAdapters
        }

        val spinnerListCurrency = arrayListOf(
            "USD",
            "Сомони",
            "RUB",
            "UZS"
        )
        val spinnerListTowns = arrayListOf(
            "г. Душанбе",
            "г. Худжанд"
        )

        // A Spinner reports its initial selection once it is laid out, so position 0 of the city
        // spinner fills the location spinner without any user action.
        binding.spinnerCurrency.setSpinner(spinnerListCurrency)
        binding.spinnerCity.setSpinner(spinnerListTowns)
        val itemsList: MutableList<TypeModel> = ArrayList()
        // The second argument is the label that itemClickHandler copies into orderCard.cardColor.
        itemsList.add(TypeModel("1", "white", "12"))
        itemsList.add(TypeModel("2", "Basic500", "12"))

        val itemAdapter =
            CardOrderColorAdapter(requireContext(), itemsList, itemClickListener = { typeModel ->
                itemClickHandler(typeModel)
            })
        binding.cardOrderColor.adapter = itemAdapter

        binding.cardOrderColor.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)


        // Validation is the only step here; success shows a toast and sends nothing else.
        binding.sendMessage.setOnClickListener {
            validation()
        }

        binding.selectFilesBtn.setOnClickListener {
            chooseFromGalleryOrCamera()
        }
    }

    /**
     * Applies one rule to the question, answer and address fields, both when a field loses focus
     * and after every edit: empty shows error_empty, and non-empty clears the error and turns
     * error display off.
     */
    private fun listeners() {
        with(binding) {
            questionEdt.setOnFocusChangeListener { _, b ->
                if (!b) {
                    if (questionEdt.text!!.isNotEmpty()) {
                        layoutQuestion.let { l ->
                            l.error = null
                            l.isErrorEnabled = false
                        }
                    } else {
                        layoutQuestion.let { l ->
                            l.isErrorEnabled = true
                            l.error = getString(R.string.error_empty)
                        }
                    }
                }
            }
            questionEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    if (editable?.isNotEmpty()!!) {
                        layoutQuestion.let { l ->
                            l.error = null
                            l.isErrorEnabled = false
                        }
                    } else {
                        layoutQuestion.let { l ->
                            l.isErrorEnabled = true
                            l.error = getString(R.string.error_empty)
                        }
                    }
                }
            })



            answerEdt.setOnFocusChangeListener { _, b ->
                if (!b) {
                    if (answerEdt.text!!.isNotEmpty()) {
                        layoutAnswer.let { l ->
                            l.error = null
                            l.isErrorEnabled = false
                        }
                    } else {
                        layoutAnswer.let { l ->
                            l.isErrorEnabled = true
                            l.error = getString(R.string.error_empty)
                        }
                    }
                }
            }
            answerEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    if (editable?.isNotEmpty()!!) {
                        layoutAnswer.let { l ->
                            l.error = null
                            l.isErrorEnabled = false
                        }
                    } else {
                        layoutAnswer.let { l ->
                            l.isErrorEnabled = true
                            l.error = getString(R.string.error_empty)
                        }
                    }
                }

            })


            // The address field is also filled from code in onItemSelected; setText fires
            // afterTextChanged, so the office address clears the error and setText("") shows it at
            // once.
            adressEdt.setOnFocusChangeListener { _, b ->
                if (!b) {
                    if (adressEdt.text!!.isNotEmpty()) {
                        layoutAddress.let { l ->
                            l.error = null
                            l.isErrorEnabled = false
                        }
                    } else {
                        layoutAddress.let { l ->
                            l.isErrorEnabled = true
                            l.error = getString(R.string.error_empty)
                        }
                    }
                }
            }
            adressEdt.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun onTextChanged(s: CharSequence?, i: Int, i1: Int, i2: Int) {

                }

                override fun afterTextChanged(editable: Editable?) {
                    if (editable?.isNotEmpty()!!) {
                        layoutAddress?.let { l ->
                            l.error = null
                            l.isErrorEnabled = false
                        }
                    } else {
                        layoutAddress?.let { l ->
                            l.isErrorEnabled = true
                            l.error = getString(R.string.error_empty)
                        }
                    }
                }
            })


        }
    }

    /**
     * The photo file is created before launch because TakePicture writes into a given uri; the
     * authority string must match a FileProvider declared for this app.
     */
    private fun openCamera() {

        permissionManager.request(Permission.Camera)
            .rationale(getString(R.string.permission_camera), R.drawable.permission_camera)
            .checkPermission { granted ->
                if (granted) {
                    val photoFile: File = ImageUtils.createImageFile(requireContext())
                    photoURI = FileProvider.getUriForFile(
                        this.requireContext(),
                        "tj.alif.mobi.provider",
                        photoFile
                    )
                    pickPicture.launch(photoURI)
                } else
                    Utils.setUpPermission(requireContext())
            }
    }


    /**
     * Registered as a property initializer because activity result launchers must be registered
     * before the fragment is created. The callback receives only a success flag, and the image is
     * already at photoURI.
     */
    private val pickPicture = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) { isSuccess ->
        if (isSuccess) {
            performImage()
        }
    }

    /**
     * A null uri means the picker was dismissed, and photoURI is left unchanged.
     */
    private val pickImage = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri ->
        if (uri != null) {
            photoURI = uri
            performImage()
        }
    }

    /**
     * Runs on the main thread and moves only the file copy to the IO dispatcher. Compression
     * targets 200x200 resolution, JPEG quality 25 and at most 1097152 bytes. The list and the hint
     * are updated back on the main thread after the suspending steps finish.
     */
    private fun performImage() {
        GlobalScope.launch(Dispatchers.Main) {
            // Read once into a local, so the suspended steps below all work on the same uri.
            val uri = photoURI!!
            val sourceFile = withContext(Dispatchers.IO) { copyUriToFile(uri) }
            val compressedImageFile = Compressor.compress(
                requireContext(),
                sourceFile
            ) {
                resolution(200, 200)
                quality(25)
                format(Bitmap.CompressFormat.JPEG)
                size(1097152)
            }
            val compressedImageFile2 = compressedImageFile
            listOfFile.add(compressedImageFile2)
            showItemsInRecyclerView()
            setAttachedFilesHintText()
        }

    }

    /**
     * Streams the uri's content into a new file from ImageUtils; use closes both streams, even on
     * an exception. A camera photo is copied too, so that path ends with two files before
     * compression.
     */
    private fun copyUriToFile(uri: Uri): File {
        val file = ImageUtils.createImageFile(requireContext())
        requireContext().contentResolver.openInputStream(uri)!!.use { input ->
            file.outputStream().use { output -> input.copyTo(output) }
        }
        return file
    }

    /**
     * Names are joined with no separator: two files give the hint "IMG_1IMG_2". With no files, the
     * hint becomes a single space and visibility stays as it was.
     */
    private fun setAttachedFilesHintText() {
        val builderH = StringBuilder()
        for (i in 0 until listOfFile.size)
            binding.apply {
                builderH.append("IMG_").append(i + 1).toString()
                uploadImage.isVisible = true
                uploadImage.hint = "$builderH"
            }

        if (listOfFile.size == 0)
            binding.uploadImage.hint = " "
    }

    /**
     * Each call installs a new ArrayAdapter, so calling it again on the location spinner replaces
     * the whole list.
     */
    private fun Spinner.setSpinner(list: List<String>) {
        this.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            list
        )
        this.onItemSelectedListener = this@CardOrderFragment
    }

    private fun showItemsInRecyclerView() {
        // Passes the same list object, so the adapter and this fragment share the same collection.
        fileAdapters.dataChanged(listOfFile)
        binding.recyclerviewOfDocuments.isVisible = true
    }


    /**
     * Every check runs instead of stopping at the first failure, so all empty fields show errors
     * together. Zero files and four or more files each get their own toast, and the success toast
     * needs all checks to pass.
     */
    private fun validation() {
        var isValidate = true

        if (binding.questionEdt.text!!.isEmpty()) {
            binding.layoutQuestion.apply {
                this.isErrorEnabled = true
                this.error = getString(R.string.error_empty)
            }

            isValidate = false
        }
        if (binding.answerEdt.text!!.isEmpty()) {

            binding.layoutAnswer.apply {
                this.isErrorEnabled = true
                this.error = getString(R.string.error_empty)
            }
            isValidate = false
        }
        if (binding.adressEdt.text!!.isEmpty()) {

            binding.layoutAddress.apply {
                this.isErrorEnabled = true
                this.error = getString(R.string.error_empty)
            }
            isValidate = false
        }

        when {
            listOfFile.size < 1 -> {
                isValidate = false
                Toast.makeText(context, getString(R.string.order_cour_no_file_found), Toast.LENGTH_LONG)
                    .show()
            }
            listOfFile.size > 3 -> {
                isValidate = false
                Toast.makeText(context, getString(R.string.order_cour_err_max_file), Toast.LENGTH_LONG)
                    .show()
            }
        }
        if (isValidate) {
            Toast.makeText(requireContext(), "Заявка успешно", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Called by the attachment adapter with the position to remove. The hint is rebuilt from the
     * list before removal: with three files, i=0 hides and clears it, i=1 gives "IMG_1" and i=2
     * "IMG_1IMG_2"; then index it is removed and the list is refreshed. An index outside the list
     * throws from removeAt.
     */
    private val onclick: (index: Int) -> Unit = {
        val builder = StringBuilder()
        for (i in 0 until listOfFile.size) {
            if (i >= 1) {
                binding.uploadImage.isVisible = true
                builder.append("IMG_").append(i).toString()
                binding.uploadImage.hint = "$builder"
            }
            if (i == 0) {
                binding.uploadImage.isGone = true
                builder.clear()
                binding.uploadImage.hint = "$builder"
            }
        }
        listOfFile.removeAt(it)
        showItemsInRecyclerView()
    }

    /**
     * Only the label is kept; the other TypeModel values are not copied.
     */
    fun itemClickHandler(typeModel: TypeModel) {
        orderCard.cardColor = typeModel.label
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Lets the binding's layout observe lifecycle-aware data through this fragment.
        binding.lifecycleOwner = this
        return binding.root
    }

    /**
     * Choosing a city sets townId and replaces the location list. The new adapter leads the
     * location spinner to report position 0 again, which writes the office address for the newly
     * chosen town.
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        when (parent?.id) {
            R.id.spinner_city -> {
                when (position) {
                    0 -> {
                        orderCard.townId = "0"
                        val newList = arrayListOf(
                            "Головной офис Звезда Финанс",
                            "Доставка по Душанбе, 10 сомони"
                        )
                        binding.spinnerLocation.setSpinner(newList)

                    }
                    1 -> {
                        orderCard.townId = "1"
                        val newList = arrayListOf(
                            "ЦБО Звезда Финанс, г. Худжанд",
                            "Доставка только по Худжанде, 5 сомони"
                        )
                        binding.spinnerLocation.setSpinner(newList)
                    }
                }
            }
            R.id.spinner_location -> {
                // The first location is an office: its address is fixed per town
                if (position == 0) {
                    if (orderCard.townId == "0") {
                        binding.adressEdt.setText("ул. Примерная, 1")
                    } else {
                        binding.adressEdt.setText("ул. Образцовая, 2")
                    }
                    binding.adressEdt.isEnabled = false
                } else {
                    binding.adressEdt.isEnabled = true
                    binding.adressEdt.setText("")
                }
            }
        }

    }

    override fun onNothingSelected(parent: AdapterView<*>?) {
    }

    /**
     * listOfFile lives in the fragment, not the view, so images attached earlier are restored into
     * the new empty adapter and the hint.
     */
    override fun onStart() {
        super.onStart()
        if (listOfFile.size > 0) {
            setAttachedFilesHintText()
            showItemsInRecyclerView()
        }

    }

    /**
     * The collapsing toolbar takes its title from the host activity's action bar, navigation up
     * goes through the NavController found from the clicked view, and all form wiring happens
     * afterwards in initDataBinding.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val actionBar = (activity as AppCompatActivity).supportActionBar

        with(binding.commonAppbar) {
            providerLogo.visibility = View.VISIBLE
            toolbar.setNavigationOnClickListener { view: View ->
                Navigation.findNavController(view).navigateUp()
            }
            collapseToolbar.title = actionBar?.title
        }
        initDataBinding();
    }
}
